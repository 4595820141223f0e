/*
 * Reports the current external storage state from Android's Environment. Each public query
 * re-reads the state into the two shared static flags before returning, so every answer reflects
 * the mount at that moment and never a stale one.
 */
package br.com.callenex.radioevangelicafm.util;

import android.os.Environment;

public class AndroidStorageUtil {

    private static boolean externalStorageAvailable = false;

    private static boolean externalStorageWriteable = false;

    /**
     * Mounted gives readable and writable, mounted read-only gives readable only, and any other
     * state clears both flags.
     */
    private static void checkStorage() {
        final String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            externalStorageAvailable = externalStorageWriteable = true;
        } else if(state.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
            externalStorageAvailable = true;
            externalStorageWriteable = false;
        } else {
            externalStorageAvailable = externalStorageWriteable = false;
        }
    }

    public static boolean isExternalStorageAvailable() {
        checkStorage();
        return externalStorageAvailable;
    }
    public static boolean isExternalStorageWriteable() {
        checkStorage();
        return externalStorageWriteable;
    }

    public static boolean isExternalStorageAvailableAndWriteable() {
        checkStorage();
        // Same as the writeable flag alone, because checkStorage never sets writeable without also
        // setting available.
        return externalStorageAvailable && externalStorageWriteable;
    }
}
