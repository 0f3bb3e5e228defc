/*
 * Started service that turns a prayer-time alarm into a notification. Each start reads the user's
 * switches from TinyDB, takes the action ("alarm" for the early reminder, "azan" for the exact
 * time) and the SolatName and Location extras, and checks that prayer's switch. If the switch is
 * on, it records the message in the stored "Notification" list and posts a notification that opens
 * SplashActivity with the original extras plus Origin and solatName. For azan, the azan switch
 * picks the bundled azan sound over the default notification sound.
 */
package my.welvovex.ramadanraya.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import java.util.ArrayList;
import java.util.List;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.ui.SplashActivity;
import my.welvovex.ramadanraya.ui.model.Notification;
import my.welvovex.ramadanraya.ui.model.UserPreferences;
import my.welvovex.ramadanraya.util.TinyDB;

public class AlarmService extends Service {
    TinyDB tinyDB;
    List<Notification> notificationList;

    /**
     * These hold the values from the most recent start; because they are fields, an empty action
     * leaves the previous type in place for this start.
     */
    public String type, solat_name, location;
    UserPreferences userPreferences;

    @Override
    public void onCreate() {
        super.onCreate();
        tinyDB = new TinyDB(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The switches (TinyDB key "UserPreferences") are read on every start, because this
        // service stays running and the user may have changed them since the last alarm.
        userPreferences = (UserPreferences) tinyDB.getObject("UserPreferences", UserPreferences.class);
        // A null intent, or one with no action, posts nothing.
        if (intent != null && intent.getAction() != null) {
            if (!intent.getAction().equals("")) {
                type = intent.getAction();
            }
            if (intent.getExtras() != null) {
                solat_name = intent.getExtras().getString("SolatName");
                location = intent.getExtras().getString("Location");
            }
            if (type.equals("alarm")) {
                if (checkAlarmAvailable(userPreferences)) {
                    pushNotificationAlarm(intent);
                }
            } else if (type.equals("azan")) {
                if (checkAlarmAvailable(userPreferences)) {
                    pushNotificationAzan(intent, checkAzanAvailable(userPreferences));
                }
            }
        }

        // START_NOT_STICKY: if the process is killed, the system does not restart the service
        // until a new alarm starts it.
        return START_NOT_STICKY;
    }

    private boolean checkAzanAvailable(UserPreferences userPreferences) {
        // Returns the azan switch itself: true selects the bundled azan sound, false the default
        // notification sound.
        boolean status = false;
        if (userPreferences.IS_AZAN_ALARM()) {
            status = userPreferences.IS_AZAN_ALARM();
        }
        return status;
    }

    private boolean checkAlarmAvailable(UserPreferences userPreferences) {
        // Maps the prayer name from the extras to its switch; a name not listed here leaves allow
        // false, and nothing is posted. The extra value "Shuruk" maps to the IS_SYURUK_ALARM
        // switch.
        boolean allow = false;
        switch (solat_name) {
            case "Imsak":
                allow = userPreferences.IS_IMSAK_ALARM();
                break;
            case "Subuh":
                allow = userPreferences.IS_SUBUH_ALARM();
                break;
            case "Shuruk":
                allow = userPreferences.IS_SYURUK_ALARM();
                break;
            case "Zohor":
                allow = userPreferences.IS_ZOHOR_ALARM();
                break;
            case "Asar":
                allow = userPreferences.IS_ASAR_ALARM();
                break;
            case "Maghrib":
                allow = userPreferences.IS_MAGHRIB_ALARM();
                break;
            case "Isyak":
                allow = userPreferences.IS_ISYAK_ALARM();
                break;

        }
        return allow;
    }

    private void pushNotificationAlarm(Intent data) {
        // The same text is saved to the list and shown; e.g. for SolatName "Asar" the text ends in
        // "waktu Asar".
        String text = "Lima belas minit lagi waktu " + solat_name;
        saveAllReminderInList(text);
        android.support.v4.app.NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(getApplicationContext()).
                        setSmallIcon(R.mipmap.ic_launcher).
                        setContentTitle("Waktu Solat").setContentText(text)
                        .setAutoCancel(true).setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        Intent resultIntent = new Intent(getApplicationContext(), SplashActivity.class);
        resultIntent.putExtras(data.getExtras());
        resultIntent.putExtra("Origin", "Notification");
        resultIntent.putExtra("solatName", solat_name);
        // CLEAR_TOP with SINGLE_TOP makes a SplashActivity already on top of the task receive the
        // intent instead of a new copy being started.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every notification
        // here and replaces its extras with the latest ones, so a tap carries the newest prayer's
        // data.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(getApplicationContext(), 0, resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);

        NotificationManager mNotifyMgr =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification id 0 is shared by both paths, so each new reminder or azan replaces the one
        // already shown.
        mNotifyMgr.notify(0, mBuilder.build());
    }

    private void pushNotificationAzan(Intent data, boolean allow) {
        String text = "Telah masuk waktu " + solat_name + " di " + location;
        saveAllReminderInList(text);
        Intent resultIntent = new Intent(getApplicationContext(), SplashActivity.class);
        resultIntent.putExtras(data.getExtras());
        resultIntent.putExtra("Origin", "Notification");
        resultIntent.putExtra("solatName", solat_name);
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(getApplicationContext(), 0, resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

        if (allow) {
            android.support.v4.app.NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(getApplicationContext()).
                            setSmallIcon(R.mipmap.ic_launcher).setContentTitle("Azan")
                            .setContentText(text)
                            .setAutoCancel(true).setSound(Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.azan_tak_tekbir));
            mBuilder.setContentIntent(resultPendingIntent);

            NotificationManager mNotifyMgr =
                    (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
            mNotifyMgr.notify(0, mBuilder.build());
        } else {
            android.support.v4.app.NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(getApplicationContext()).
                            setSmallIcon(R.mipmap.ic_launcher).setContentTitle("Azan")
                            .setContentText(text)
                            .setAutoCancel(true).setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            mBuilder.setContentIntent(resultPendingIntent);

            NotificationManager mNotifyMgr =
                    (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
            mNotifyMgr.notify(0, mBuilder.build());
        }

    }

    public void saveAllReminderInList(String content) {
        // The current time in milliseconds is both the entry's timestamp and, as a string, its id;
        // two saves in the same millisecond would share an id.
        Long tsLong = System.currentTimeMillis();
        Notification notification = new Notification();
        notification.setId(tsLong.toString());
        notification.setTimestamp(tsLong);
        notification.setContent(content);
        notification.setWaktuReminder(true);
        // Reads the whole stored list, appends one entry and writes the list back under the same
        // key, so entries accumulate in arrival order.
        notificationList = (List<Notification>) (List) tinyDB.getListObject("Notification", Notification.class);
        notificationList.add(notification);
        tinyDB.putListObject("Notification", (ArrayList) notificationList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
