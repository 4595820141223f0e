/*
 * Builds and posts Android notifications through the support library. A one-off message
 * notification opens PshShowActivity with the text in a "msg" extra. An ongoing radio-controller
 * notification uses a custom layout whose pause button sends a stop extra to
 * ServiceNotificationController. The controller is posted and cancelled under an id picked by the
 * acao argument, so callers must pass removerRadioNotificacaoController the same value they gave
 * radioNotificacaoController.
 */
package br.com.callenex.radioevangelicafm.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.widget.RemoteViews;

import br.com.callenex.radioevangelicafm.R;
import br.com.callenex.radioevangelicafm.service.ServiceNotificationController;

public class NotificationUtils {
    /**
     * A fixed id makes each sendNotification call replace the previous message notification
     * instead of stacking a new one.
     */
    public static final int NOTIFICATION_ID = 1;

    public void sendNotification(Context ctx, String title, String contentText, String sub, int drawableId) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx);
        builder.setSmallIcon(drawableId);
        Intent intent = new Intent(ctx, PshShowActivity.class);
        intent.putExtra("msg", contentText);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // "msg" extra, so tapping opens with the latest text.
        PendingIntent pendingIntent = PendingIntent.getActivity(ctx.getApplicationContext(),
                0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        builder.setLargeIcon(BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.ic_launcher));
        builder.setContentTitle(title);
        builder.setContentText(contentText);
        builder.setSubText(sub);
        builder.setPriority(Notification.PRIORITY_LOW);
        builder.setLights(Color.YELLOW, 500, 500);
        // Sound and vibration come from the system defaults, while the lights are set explicitly
        // to yellow, 500 ms on and 500 ms off.
        builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        NotificationManager notificationManager = (NotificationManager)
                ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    public static void radioNotificacaoController(Context context, int acao) {
        //Notificação do reprodutor de música
        Intent itentStop = new Intent(context, ServiceNotificationController.class);
        itentStop.putExtra("br.com.callenex.radioevangelicafm.ACAO_NOTIFICACAO",
                "br.com.callenex.radioevangelicafm.STOP_NOTIFICACAO");
        // Flags 0 reuse any existing service PendingIntent with request code 10072 as it is,
        // extras included.
        PendingIntent pitStop = PendingIntent.getService(context, 10072, itentStop, 0);

        //Define o objeto remoteViews
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.layout_radio_controller_notificacao);

        //Define a ação do botão especificado no layout
        remoteViews.setOnClickPendingIntent(R.id.imgBtnPause, pitStop);

        //Config o objeto NotificationCompat
        Notification notificacao = new NotificationCompat.Builder(context)
                //sempre necessário
                .setSmallIcon(android.R.drawable.ic_media_play)
                //usa o layout settado acima
                .setContent(remoteViews)
                //não pode ser removida pelo usuário
                .setOngoing(true)
                .build();

        NotificationManagerCompat nm = NotificationManagerCompat.from(context);
        // Only 10071 and 10072 post anything; any other acao builds the notification and discards
        // it. Both ids get an identical notification, so acao only decides which slot it occupies.
        if(acao == 10071) {
            nm.notify(10071, notificacao);
        } else if(acao == 10072) {
            nm.notify(10072, notificacao);
        }
    }

    public static void removerRadioNotificacaoController(Context context, int acao) {
        NotificationManagerCompat nmc = NotificationManagerCompat.from(context);
        // Cancels only the slot matching acao; any other value leaves both notifications showing.
        if(acao == 10071) {
            nmc.cancel(10071);
        } else if(acao == 10072) {
            nmc.cancel(10072);
        }
    }
}
