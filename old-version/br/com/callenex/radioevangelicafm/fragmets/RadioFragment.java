/*
 * Base fragment with small helpers for the app's screens: toggling a progress bar inside a
 * fragment's view, testing a text field for blank input, and showing a long centered toast.
 */
package br.com.callenex.radioevangelicafm.fragmets;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

public  class RadioFragment extends Fragment {

    protected static final String TAG = "UNY_DEBUG_RadioFragment";
    protected static boolean LOG_ON = false;

    private int progressId = 0;

    public void setProgressId(int progressId) {
        this.progressId = progressId;
    }

    /**
     * Does nothing when the fragment has no view yet or idProgress is not found; hiding uses
     * INVISIBLE, so the bar keeps its space.
     */
    protected void showProgress(Fragment f, int idProgress, Boolean show) {
        View v = f.getView();

        if (v != null) {
            ProgressBar progress = (ProgressBar) v
                    .findViewById(idProgress);
            if (progress != null) {
                if (show) {
                    progress.setVisibility(View.VISIBLE);
                } else {
                    progress.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * The text is trimmed first, so "   " counts as empty.
     */
    protected boolean isEmpty(EditText etText) {
        if (etText.getText().toString().trim().length() == 0) {
            return true;
        }
        return false;
    }

    protected void toastAlerta(String texto) {
        int time = Toast.LENGTH_LONG;

        // getActivity() is null while the fragment is detached, so call this only while it is
        // attached.
        Context context = getActivity();

        Toast toast = Toast.makeText(context, texto, time);
        toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER, 0, 0);
        toast.show();
    }
}
