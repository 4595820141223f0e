/*
 * Turns a notification button press into a local broadcast for the player side. The play action
 * sends "play-radio-app-refm" with the live radio URL from Aovivo, and the stop action sends
 * "stop-radio-app-refm". The service then stops itself right away, so each start handles a single
 * command and keeps no state between starts.
 */
package br.com.callenex.radioevangelicafm.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import br.com.callenex.radioevangelicafm.fragmets.Aovivo;

/**
 * Um simples service para registrar as ações dos botões da notifação, e executar a alteração e estado do player.
 */
public class ServiceNotificationController extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With a null intent nothing is broadcast, but the service still stops itself.
        if (intent != null) {
            if ("br.com.callenex.radioevangelicafm.PLAY_NOTIFICACAO".equals(intent.getStringExtra("br.com.callenex.radioevangelicafm.ACAO_NOTIFICACAO"))) {
                Intent inten = new Intent("play-radio-app-refm");
                // The fixed live stream address travels under the key "url", so the play broadcast
                // names what to play.
                inten.putExtra("url",Aovivo.RADIO_URL);
                LocalBroadcastManager.getInstance(this).sendBroadcast(inten);
            }
            else if(("br.com.callenex.radioevangelicafm.STOP_NOTIFICACAO").equals(intent.getStringExtra("br.com.callenex.radioevangelicafm.ACAO_NOTIFICACAO"))){
                Log.d("stop-radio-app-refm","SEND - ServiceNotificationController - ACAO_STOP");
                Intent inten = new Intent("stop-radio-app-refm");
                LocalBroadcastManager.getInstance(this).sendBroadcast(inten);
            }
        }
        // Runs on every path, including unknown actions, so the service never stays alive after
        // handling a command.
        stopSelf();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
