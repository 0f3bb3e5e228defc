/*
 * Receives GCM messages, saves each one to a notification history list stored through TinyDB under
 * the key "Notification", and shows a system notification that opens SplashActivity.
 * onMessageReceived resets the list and creates the TinyDB, then calls sendNotification, which
 * needs tinyDB to be set. sendNotification reloads the stored list, adds the new entry and writes
 * the whole list back before it builds the notification.
 */
package my.welvovex.ramadanraya.service.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GcmListenerService;

import java.util.ArrayList;
import java.util.List;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.ui.SplashActivity;
import my.welvovex.ramadanraya.ui.model.Notification;
import my.welvovex.ramadanraya.util.TinyDB;

public class PushListenerService extends GcmListenerService{

    private static final String TAG = "PushListenerService";
    // Local Notification
    private List<Notification> notificationList;
    private TinyDB tinyDB;

    @Override
    public void onMessageReceived(String from, Bundle data) {
        // Bundle.getString yields null when the "message" key is absent, and that value is passed
        // on unchanged to the stored entry and the notification text.
        String message = data.getString("message");
        Log.d(TAG, "From: " + from);
        Log.d(TAG, "Message: " + message);

        if (from.startsWith("/topics/")) {
            //message received from some topic.
        }

        notificationList = new ArrayList<>();
        // tinyDB has to exist before sendNotification runs, since that method reads and writes the
        // stored list through it.
        tinyDB = new TinyDB(this);
        sendNotification(message);
    }

    /**
     * Create and show a simple notification containing the received GCM message.
     *
     * @param message GCM message received.
     */
    private void sendNotification(String message) {
        Resources resources = this.getResources();
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The same millisecond time is used as the entry's id (as a string) and as its timestamp,
        // so two messages in the same millisecond get the same id.
        Long tsLong = System.currentTimeMillis();
        Notification notification = new Notification();
        notification.setId(tsLong.toString());
        notification.setTimestamp(tsLong);
        notification.setContent(message);
        // The stored list replaces the one created in onMessageReceived; the raw casts adapt
        // TinyDB's object list to the typed list.
        notificationList = (List<Notification>) (List) tinyDB.getListObject("Notification", Notification.class);
        notificationList.add(notification);
        // Writing back the full list keeps the earlier entries, so the history grows by one entry
        // for each received message.
        tinyDB.putListObject("Notification", (ArrayList) notificationList);
        // With request code 0 and FLAG_ONE_SHOT, this PendingIntent can be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        String title = getString(R.string.app_name);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setCategory(NotificationCompat.CATEGORY_SOCIAL)
                .setContentTitle(title)
                .setContentText(message)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setColor(resources.getColor(R.color.primary))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message).setBigContentTitle(title))
                .setAutoCancel(true);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The stored history still keeps every message, even though only the latest one stays
        // visible.
        notificationManager.notify(0 /* ID of notification, replaces the previous one */, notificationBuilder.build());
    }

}
