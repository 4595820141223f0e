/*
 * Plays an audio stream from a URL with the platform MediaPlayer, in a service that clients bind
 * to and reach through MeuBinderLocal. play creates or reuses the player, sets the source and
 * listeners, and prepares asynchronously; onPrepared then starts playback. Each state change
 * (started, stopped, buffering, error or completion) goes through isPlaying. isPlaying sends a
 * local "radioEstatus" broadcast and stores the flag in a static field that MPIsPlaying reads.
 * motivo is 1 for ordinary state changes, 2 for errors and 3 for buffering start.
 */
package br.com.callenex.radioevangelicafm.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

public class StreamingService extends Service implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnInfoListener {


    private final IBinder meuBinder = new MeuBinderLocal();
    private MediaPlayer player = null;
    private static final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
    /**
     * Static, so it is shared by all instances and outlives any one of them; it always holds the
     * last estatus sent by isPlaying.
     */
    private static boolean serviceStremingISruning = false;

    /**
     * Reports the last broadcast state, not the MediaPlayer's own isPlaying, so it reads false
     * while buffering.
     */
    public static boolean MPIsPlaying() {
        return serviceStremingISruning;
    }

    public enum State {
        IDLE, ERROR, INITIALIZED, PREPARING, PREPARED, STARTED, STOPPED, PLAYBACK_COMPLETE, PAUSED
    }

    @Override
    public IBinder onBind(Intent intent) {
        return meuBinder;
    }


    /**
     * Metodo que inicializa o service player de radio
     *
     * @param Url String
     */
    public void play(String Url) {
        try {

            // An empty URL throws into the catch below, which tears down the player and broadcasts
            // an error with motivo 2; a null Url fails here with NullPointerException and takes
            // the same path.
            if (Url.isEmpty())
                throw new Exception("live vazio");


            // A player left from an earlier play is reused as it is; only stop() releases it and
            // sets the field back to null.
            if (player == null) player = new MediaPlayer();
            Uri myUri = Uri.parse(Url);

            player.setDataSource(this, myUri);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setVolume(1f, 1f);
            player.setOnPreparedListener(this);
            player.setOnBufferingUpdateListener(this);
            player.setOnInfoListener(this);
            player.setOnErrorListener(this);
            player.setOnCompletionListener(this);
            // prepareAsync returns at once, so playback begins in onPrepared and preparation
            // failures arrive in onError.
            player.prepareAsync();

        } catch (Throwable t) {
            Log.d("DEBUG-AngenciaUny", t.toString());
            // stop() broadcasts a stopped state with motivo 1 first, so the error broadcast with
            // the exception text is the last state listeners receive.
            stop();
            isPlaying(false, t.toString(), 2);
        }
    }

    public void stop() {
        if (player != null) {
            // stop and reset run only while playing; release below frees the player in any state,
            // and clearing the field makes the next play build a fresh one.
            if (player.isPlaying()) {
                player.stop();
                player.reset();
            }

            player.release();
            player = null;
        }
        // Sent even when there was no player, so each stop call announces the stopped state.
        isPlaying(false, null, 1);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Called when asynchronous preparation finishes; starting here and then broadcasting true
        // with motivo 1 tells listeners the audio is live.
        mp.start();
        isPlaying(true, null, 1);
    }

    //Metodo que inicializa o servico
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("DEBUG-AngenciaUny", "Servico iniciado");
        // START_NOT_STICKY means the system does not recreate the service after killing its
        // process until it is started again.
        return START_NOT_STICKY;
    }

    public void onCreate() {
        super.onCreate();
    }

    /*
     * Metodo executado quando o service é morto
     * */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // stop() frees the player and broadcasts the stopped state.
        stop();
        stopSelf();
    }

    /*
     * Metodo executato fluxo de informação da radio
     */
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        StringBuilder sb = new StringBuilder();
        sb.append("Media Player onInfo: ");
        // Only the two buffering cases change state: buffering start broadcasts false with motivo
        // 3 and buffering end broadcasts true with motivo 1. Other codes only add their name to
        // the log line.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                sb.append("MEDIA_INFO_NOT_SEEKABLE");
                break;
            case MediaPlayer.MEDIA_INFO_UNKNOWN:
                sb.append("MEDIA_INFO_UNKNOWN");
                break;
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                sb.append("MEDIA_INFO_VIDEO_RENDERING_START");
                break;
            case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                sb.append("MEDIA_INFO_VIDEO_TRACK_LAGGING");
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                Log.i("DEBUG-AngenciaUny", "***** MEDIA_INFO_BUFFERING_START ****");
                // sb holds only the prefix at this point, so msg is just "Media Player onInfo: ".
                isPlaying(false, sb.toString(), 3);
                break;
            case 702://MEDIA_INFO_BUFFERING_END
                Log.i("DEBUG-AngenciaUny", "***** MEDIA_INFO_BUFFERING_END ****");
                isPlaying(true, null, 1);
                break;
            case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                sb.append("MEDIA_INFO_BAD_INTERLEAVING");
                break;
            case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                sb.append("MEDIA_INFO_METADATA_UPDATE");
                break;
            case MediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
                sb.append("MEDIA_INFO_SUBTITLE_TIMED_OUT");
                break;
            case MediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
                sb.append("MEDIA_INFO_UNSUPPORTED_SUBTITLE");
                break;
            default:
                sb.append("onInfo_DESCONHECIDO");

        }
        Log.e("DEBUG-AngenciaUny", sb.toString());
        // Returning true marks the info event as handled.
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    /*
     * Log de erros do servico player
     * */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        StringBuilder sb = new StringBuilder();
        // The message joins the what name and the extra name with no separator; for example,
        // server died with an IO extra gives "MEDIA_ERROR_SERVER_DIEDMEDIA_ERROR_IO".
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                sb.append("MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
                break;
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                sb.append("MEDIA_ERROR_SERVER_DIED");
                break;
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                sb.append("MEDIA_ERROR_UNKNOWN");
                break;
            default:
                sb.append("DESCONHECIDO");
                break;
        }
        switch (extra) {

            case MediaPlayer.MEDIA_ERROR_IO:
                sb.append("MEDIA_ERROR_IO");
                break;
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                sb.append("MEDIA_ERROR_MALFORMEDd");
                break;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                sb.append("MEDIA_ERROR_UNSUPPORTED");
                break;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                sb.append("MEDIA_ERROR_TIMED_OUT");
                break;
            default:
                sb.append("ERROR_DESCONHECIDO");
                break;
        }
        // The player is released first, then the error text goes out with motivo 2 after stop's
        // own motivo 1 broadcast.
        stop();
        isPlaying(false, sb.toString(), 2);
        Log.e("DEBUG-AngenciaUny", sb.toString());
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.e("DEBUG-AngenciaUny", "onCompletion");
        // Listeners get two stopped broadcasts: first stop's with a null msg, then one whose msg
        // is "onCompletion".
        stop();
        isPlaying(false, "onCompletion", 1);
    }

    /**
     * Single path for publishing state: the broadcast and the static flag always carry the same
     * estatus.
     */
    private void isPlaying(boolean estatus, String msg, int motivo) {
        Intent intent = new Intent("radioEstatus");
        sendLocationBroadcast(intent, estatus, msg, motivo);
        serviceStremingISruning = estatus;
    }

    /**
     * Receivers read isPlaying as a boolean, msg as a String that may be null, and motivo as an
     * int.
     */
    private void sendLocationBroadcast(Intent intent, boolean estatus_radio, String msg, int motivo) {
        intent.putExtra("isPlaying", estatus_radio);
        intent.putExtra("msg", msg);
        intent.putExtra("motivo", motivo);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /*
     * Uma classe interna que retorna o service. Usando essa classe
     * nos podemos acessar os metodos dessa classe externa*/
    public class MeuBinderLocal extends Binder {

        /**
         * Returns the service object itself, so it is usable only by clients in the same process.
         */
        public StreamingService getService() {
            return StreamingService.this;
        }
    }

}
