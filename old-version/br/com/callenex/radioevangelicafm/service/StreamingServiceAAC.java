/*
 * Plays the stream at the static URL_STREMAING with an AAC decoder MultiPlayer. Playback is driven
 * by start commands carrying the acao extra or by bound clients calling start and stop. start
 * broadcasts a buffering state, discards any earlier player, begins asynchronous playback and
 * requests audio focus. The PlayerCallback methods then report started, stopped and buffering
 * through the same "radioEstatus" local broadcast. Focus changes come back from AudioFocusHelper
 * through MusicFocusable, and they can restart or stop the player.
 */
package br.com.callenex.radioevangelicafm.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.RemoteViews;

import br.com.callenex.radioevangelicafm.R;

import com.spoledge.aacdecoder.IcyURLStreamHandler;
import com.spoledge.aacdecoder.MultiPlayer;
import com.spoledge.aacdecoder.PlayerCallback;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

public class StreamingServiceAAC extends Service implements PlayerCallback, MusicFocusable {
    /**
     * Must be set before start(), which plays whatever value the field holds at that moment; it is
     * static, so every instance shares it.
     */
    public static String URL_STREMAING = "";

    private static final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
    private static String TAG = "PLAYACC_UNY";

    /**
     * start sets it true before the player reports anything, so it means playback was requested,
     * not that audio is heard; stop, playerStopped and isPlaying(false, ...) clear it.
     */
    private static boolean serviceStremingISruning = false;
    private RemoteViews views;
    private MultiPlayer multiPlayer;

    public static final String EXTRA_ACAO = "acao";
    public static final String ACAO_PLAY = "play";
    public static final String ACAO_PAUSE = "pause";
    public static final String ACAO_STOP = "stop";
    public static final String EXTRA_ARQUIVO = "arquivo";
    AudioFocusHelper mAudioFocusHelper = null;
    /**
     * Starts with no focus; only the focus callbacks and tryToGetAudioFocus change it.
     */
    AudioFocus mAudioFocus = AudioFocus.NoFocusNoDuck;

    enum AudioFocus {
        NoFocusNoDuck,    // we don't have audio focus, and can't duck
        NoFocusCanDuck,   // we don't have focus, but can play at a low volume
        // ("ducking")
        Focused           // we have full audio focus
    }

    public static boolean MPIsPlaying() {
        return serviceStremingISruning;
    }


    /*
     * Uma classe interna que retorna o service. Usando essa classe
     * nos podemos acessar os metodos dessa classe externa*/
    public class MeuBinderLocal extends Binder {

        public StreamingServiceAAC getService() {
            return StreamingServiceAAC.this;
        }
    }

    private final IBinder meuBinder = new MeuBinderLocal();

    @Override
    public IBinder onBind(Intent intent) {
        return meuBinder;
    }

    /**
     * Metodo que inicializa o service player de radio
     *
     */
    public void start() {
        // Listeners first see a not-playing state with motivo 3 while the new stream connects.
        isPlaying(false, "radio vai tocar", 3);
        // Any previous MultiPlayer is stopped and dropped before its replacement is created, and
        // the notification is cancelled.
        stop();
        multiPlayer = new MultiPlayer(this,
                1500, 700);
        multiPlayer.playAsync(URL_STREMAING);

        // Focus is requested after playback was asked for; if the request fails, playback still
        // goes on.
        tryToGetAudioFocus();
        serviceStremingISruning = true;
    }


    /**
     * Metodo que para o service player de radio
     */
    public void stop() {
        // Sends no broadcast itself; listeners learn of the stop through playerStopped, or through
        // isPlaying when a caller such as onDestroy calls it.
        if (multiPlayer != null) {
            multiPlayer.stop();
            multiPlayer = null;
        }
        removerNotificacao();
        serviceStremingISruning = false;
    }

    @Override
    public void playerStarted() {
        serviceStremingISruning = true;
        isPlaying(true, "tocando", 1);
    }

    @Override
    public void playerStopped(int reason) {
        serviceStremingISruning = false;
        isPlaying(false, "parado", 1);
    }

    @Override
    public void playerPCMFeedBuffer(boolean isPlaying, int audioBufferSizeMs, int audioBufferCapacityMs) {
        // While the decoder reports it is not yet playing, each feed broadcasts true with msg
        // "radio_buffered" and motivo 3; once playing, feeds send nothing.
        if (!isPlaying) {
            isPlaying(true, "radio_buffered", 3);
        }
    }

    @Override
    public void playerException(Throwable throwable) {
        // Exceptions are only logged, and no state broadcast follows from here.
        Log.i(TAG, throwable.toString());
    }

    @Override
    public void playerMetadata(String key, String value) {
    }

    @Override
    public void playerAudioTrackCreated(AudioTrack audioTrack) {

    }

    //Metodo que inicializa o servico
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "Servico iniciado");
        // A play action starts playback and both pause and stop only stop it; an unknown or
        // missing action does nothing.
        if (intent != null) {
            if (ACAO_PLAY.equals(intent.getStringExtra(EXTRA_ACAO))) {
                start();
            } else if (ACAO_PAUSE.equals(intent.getStringExtra(EXTRA_ACAO))) {
                stop();
            } else if (ACAO_STOP.equals(intent.getStringExtra(EXTRA_ACAO))) {
                stop();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public void onCreate() {
        super.onCreate();

        try {
            // Lets java.net.URL open "icy" URLs through IcyURLStreamHandler; returning null for
            // other protocols leaves them to the default handlers.
            java.net.URL.setURLStreamHandlerFactory(new URLStreamHandlerFactory() {
                public URLStreamHandler createURLStreamHandler(String protocol) {
                    return "icy".equals(protocol) ? new IcyURLStreamHandler() : null;
                }
            });
        } catch (Throwable t) {
            // ignorado - a factory so pode ser definida uma vez por JVM
        }
        // The helper gets this service as its MusicFocusable, so focus changes come back through
        // onGainedAudioFocus and onLostAudioFocus.
        mAudioFocusHelper = new AudioFocusHelper(getApplicationContext(), this);
    }

    /*
     * Metodo executado quando o service é morto
     * */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stop();
        // stop() broadcasts nothing, so the final stopped state with motivo 1 is announced here.
        isPlaying(false, null, 1);
        stopSelf();
    }


    private void isPlaying(boolean estatus, String msg, int motivo) {
        Intent intent = new Intent("radioEstatus");
        sendLocationBroadcast(intent, estatus, msg, motivo);
        serviceStremingISruning = estatus;
    }

    private void sendLocationBroadcast(Intent intent, boolean estatus_radio, String msg, int motivo) {
        intent.putExtra("isPlaying", estatus_radio);
        intent.putExtra("msg", msg);
        intent.putExtra("motivo", motivo);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onGainedAudioFocus() {
        mAudioFocus = AudioFocus.Focused;
        // Restarts only when a player object exists but playback is flagged stopped; stop() nulls
        // multiPlayer, so a player stopped that way is not restarted here.
        if (multiPlayer != null && !serviceStremingISruning) {
            start();
        }
    }

    @Override
    public void onLostAudioFocus(boolean canDuck) {
        mAudioFocus = canDuck ? AudioFocus.NoFocusCanDuck : AudioFocus.NoFocusNoDuck;
        // para o player se o foco foi perdido sem poder abaixar o volume
        if (mAudioFocus != StreamingServiceAAC.AudioFocus.NoFocusCanDuck) {
            if (multiPlayer != null && serviceStremingISruning) {
                stop();
            }
        }
    }

    void tryToGetAudioFocus() {
        // Asks the helper only when focus is not already held; a false result leaves mAudioFocus
        // unchanged.
        if (mAudioFocus != StreamingServiceAAC.AudioFocus.Focused && mAudioFocusHelper != null
                && mAudioFocusHelper.requestFocus()) {
            mAudioFocus = StreamingServiceAAC.AudioFocus.Focused;
        }
    }


    /**
     * Builds an ongoing notification from the views layout whose pause button fires the stop
     * PendingIntent; request codes 1 and 3 keep the two PendingIntents distinct.
     */
    private void criarNotificacao() {
        Intent itPlay = new Intent(this, StreamingService.class);
        itPlay.putExtra(EXTRA_ACAO, ACAO_PLAY);

        Intent itPause = new Intent(this, StreamingService.class);
        itPause.putExtra(EXTRA_ACAO, ACAO_PAUSE);

        Intent itStop = new Intent(this, StreamingService.class);
        itStop.putExtra(EXTRA_ACAO, ACAO_STOP);

        PendingIntent pitPlay = PendingIntent.getService(this, 1, itPlay, 0);
        PendingIntent pitStop = PendingIntent.getService(this, 3, itStop, 0);

        views.setOnClickPendingIntent(R.id.imgBtnPause, pitStop);

        Notification n = new NotificationCompat.Builder(this)
                .setContent(views)
                .setOngoing(true)
                .build();

        NotificationManagerCompat nm = NotificationManagerCompat.from(this);
        // Posted under id 1, the same id removerNotificacao cancels.
        nm.notify(1, n);
    }

    private void removerNotificacao() {
        NotificationManagerCompat nm = NotificationManagerCompat.from(this);
        // Cancelling an id with no posted notification does nothing, so stop can call this every
        // time.
        nm.cancel(1);
    }

}
