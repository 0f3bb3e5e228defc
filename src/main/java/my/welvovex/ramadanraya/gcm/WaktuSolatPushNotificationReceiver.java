/*
 * Posts prayer-time notifications from alarms that this receiver schedules for itself, and keeps
 * that schedule going. Each broadcast carries a "Waktu" extra for a reminder fifteen minutes
 * before a prayer or an "Azan" extra for the prayer time itself. onReceive loads the location,
 * preferences and stored prayer times from TinyDB into fields, appends an entry to the stored
 * notification history, then posts a system notification if the matching preference is on. The
 * Isyak reminder calls resetSolatAndAzan, which schedules fresh reminder and azan alarms through
 * setAlarm and setAzanAlarm, all aimed back at this receiver. The helpers read the fields, so
 * onReceive must set them first.
 */
package my.welvovex.ramadanraya.gcm;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.model.WaktuSolatJakim;
import my.welvovex.ramadanraya.ui.WaktuSolatActivity;
import my.welvovex.ramadanraya.ui.model.Notification;
import my.welvovex.ramadanraya.ui.model.UserPreferences;
import my.welvovex.ramadanraya.util.TinyDB;

public class WaktuSolatPushNotificationReceiver extends BroadcastReceiver {

    /**
     * Reassigned from the system service on every setAlarm or setAzanAlarm call.
     */
    private AlarmManager alarmMgr;
    private AlarmManager.AlarmClockInfo info;
    /**
     * alarmIntent holds the PendingIntent most recently built by setAlarm or setAzanAlarm and is
     * overwritten on each call.
     */
    private PendingIntent alarmIntent, alarmAzanIntent;
    private TinyDB tinyDB;
    /**
     * Parses a stored date and a prayer time joined by a space, such as a dd-MM-yyyy date followed
     * by "05:50 AM"; the AM/PM text must match the device's default locale, or parsing fails.
     */
    private static SimpleDateFormat formatOutput = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault());
    private static SimpleDateFormat solatTimeOutput = new SimpleDateFormat("hh:mm a", Locale.getDefault());
    private WaktuSolatJakim waktuSolatJakim;
    /**
     * Replaced by the full stored history each time an entry is saved.
     */
    private List<Notification> notificationList;
    private UserPreferences userPreferences;
    /**
     * Location name read from TinyDB in onReceive and used in the azan notification text and
     * history entries.
     */
    private String mLocation;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A new TinyDB is made for each broadcast, and the fields below are reloaded from it
        // before any helper runs, because the helpers read them.
        tinyDB = new TinyDB(context);
        mLocation = tinyDB.getString("waktu_solat_location");
        notificationList = new ArrayList<>();
        userPreferences = (UserPreferences) tinyDB.getObject("UserPreferences", UserPreferences.class);
        // The prayer times are read now but used only when this broadcast is the Isyak reminder.
        waktuSolatJakim = getLatestWaktuSolat();

        // The alarms scheduled by setAlarm and setAzanAlarm set exactly one of the Waktu and Azan
        // extras, so one branch runs for each of them; both checks read getExtras(), which must
        // not be null.
        if (intent.getExtras().getString("Waktu") != null) {
            String waktu = intent.getExtras().getString("Waktu");
            Log.d("DATETIME", waktu);
            // The history entry is saved before any preference check, so disabled prayers still
            // appear in the stored list even though no system notification is shown.
            saveReminderToLocalNotification(waktu);

            /** Waktu Imsak */
            if (userPreferences.IS_IMSAK_ALARM()) {
                // Each block pairs one preference with one prayer name, so at most one of the
                // seven blocks posts for a given waktu; every reminder uses notification id 1, so
                // a new reminder replaces the previous one in the tray.
                if (waktu.equals("Imsak")) {
                    sendReminderNotification(context, intent, waktu, 1);
                }
            }

            /** Waktu Subuh */
            if (userPreferences.IS_SUBUH_ALARM()) {
                if (waktu.equals("Subuh")) {
                    sendReminderNotification(context, intent, waktu, 1);
                }
            }

            /** Waktu Syuruk */
            if (userPreferences.IS_SYURUK_ALARM()) {
                if (waktu.equals("Syuruk")) {
                    sendReminderNotification(context, intent, waktu, 1);
                }
            }

            /** Waktu Zohor */
            if (userPreferences.IS_ZOHOR_ALARM()) {
                if (waktu.equals("Zohor")) {
                    sendReminderNotification(context, intent, waktu, 1);
                }
            }

            /** Waktu Asar */
            if (userPreferences.IS_ASAR_ALARM()) {
                if (waktu.equals("Asar")) {
                    sendReminderNotification(context, intent, waktu, 1);
                }
            }

            /** Waktu Maghrib */
            if (userPreferences.IS_MAGHRIB_ALARM()) {
                if (waktu.equals("Maghrib")) {
                    sendReminderNotification(context, intent, waktu, 1);
                }
            }

            /** Waktu Isyak */
            if (userPreferences.IS_ISYAK_ALARM()) {
                if (waktu.equals("Isyak")) {
                    sendReminderNotification(context, intent, waktu, 1);
                }
            }
            // The Isyak reminder is the only trigger for rescheduling the next round of alarms,
            // whether or not the Isyak alarm preference is on.
            if (waktu.equals("Isyak")) {
                // Uses the prayer times loaded at the start of onReceive; resetSolatAndAzan
                // decides which of them move to the next day.
                resetSolatAndAzan(context, waktuSolatJakim);
            }
        }

        /** Azan on selected solat notification */
        if (intent.getExtras().getString("Azan") != null) {
            String azan = intent.getExtras().getString("Azan");

            // Recorded regardless of preferences, as with reminders.
            saveAzanToLocalNotification(azan);

            // For each of the five azan prayers, the azan sound plays only when both the azan
            // preference and that prayer's preference are on. With the prayer on but azan off, a
            // notification with the default sound is posted instead; with the prayer off, nothing
            // is posted. For example, azan off and Zohor on with azan "Zohor" reaches the else
            // branch and posts with isAzanOn false. Imsak and Syuruk have no azan block.
            if (userPreferences.IS_AZAN_ALARM() && userPreferences.IS_SUBUH_ALARM()) {
                if (azan.equals("Subuh")) {
                    // Every azan notification uses id 2, separate from the reminders' id 1, so an
                    // azan does not replace a reminder still shown in the tray.
                    sendAzanNotification(context, intent, azan, 2, true);
                }
            } else {
                if (userPreferences.IS_SUBUH_ALARM()) {
                    if (azan.equals("Subuh")) {
                        sendAzanNotification(context, intent, azan, 2, false);
                    }
                }
            }

            if (userPreferences.IS_AZAN_ALARM() && userPreferences.IS_ZOHOR_ALARM()) {
                if (azan.equals("Zohor")) {
                    sendAzanNotification(context, intent, azan, 2, true);
                }
            } else {
                if (userPreferences.IS_ZOHOR_ALARM()) {
                    if (azan.equals("Zohor")) {
                        sendAzanNotification(context, intent, azan, 2, false);
                    }
                }
            }

            if (userPreferences.IS_AZAN_ALARM() && userPreferences.IS_ASAR_ALARM()) {
                if (azan.equals("Asar")) {
                    sendAzanNotification(context, intent, azan, 2, true);
                }
            } else {
                if (userPreferences.IS_ASAR_ALARM()) {
                    if (azan.equals("Asar")) {
                        sendAzanNotification(context, intent, azan, 2, false);
                    }
                }
            }

            if (userPreferences.IS_AZAN_ALARM() && userPreferences.IS_MAGHRIB_ALARM()) {
                if (azan.equals("Maghrib")) {
                    sendAzanNotification(context, intent, azan, 2, true);
                }
            } else {
                if (userPreferences.IS_MAGHRIB_ALARM()) {
                    if (azan.equals("Maghrib")) {
                        sendAzanNotification(context, intent, azan, 2, false);
                    }
                }
            }

            if (userPreferences.IS_AZAN_ALARM() && userPreferences.IS_ISYAK_ALARM()) {
                if (azan.equals("Isyak")) {
                    sendAzanNotification(context, intent, azan, 2, true);
                }
            } else {
                if (userPreferences.IS_ISYAK_ALARM()) {
                    if (azan.equals("Isyak")) {
                        sendAzanNotification(context, intent, azan, 2, false);
                    }
                }
            }
        }
    }


    /**
     * Get latest prayer time from local storage
     */
    public WaktuSolatJakim getLatestWaktuSolat() {
        // Returns whatever object was last stored under the "WaktuSolatLocal" key, cast to
        // WaktuSolatJakim.
        return (WaktuSolatJakim) tinyDB.getObject("WaktuSolatLocal", WaktuSolatJakim.class);
    }

    /**
     * Push Notification for waktu solat reminder
     */
    public void sendReminderNotification(Context context, Intent intent, String waktu, int ReminderNotificationId) {
        // The opened activity receives the broadcast's own Waktu or Azan extra, plus an Origin of
        // "Notification".
        Intent resultIntent = new Intent(context, WaktuSolatActivity.class);
        resultIntent.putExtras(intent.getExtras());
        resultIntent.putExtra("Origin", "Notification");

        // Reminder and azan notifications both use request code 0 for the same activity, so they
        // resolve to one PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras with the
        // latest ones.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        context,
                        0,
                        resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        // The text says fifteen minutes remain, which matches the fifteen-minute offset setAlarm
        // subtracts.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Waktu Solat")
                .setContentText("Lima belas minit lagi waktu " + waktu)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(resultPendingIntent);
        NotificationManager mNotifyMgr =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id comes from the caller; onReceive always passes 1.
        mNotifyMgr.notify(ReminderNotificationId, mBuilder.build());
    }

    /**
     * Push Notification for azan, with the azan sound when isAzanOn is set
     */
    public void sendAzanNotification(Context context, Intent intent, String azan, int AzanNotificationId, Boolean isAzanOn) {
        // Same launch intent and shared PendingIntent as in sendReminderNotification.
        Intent resultIntent = new Intent(context, WaktuSolatActivity.class);
        resultIntent.putExtras(intent.getExtras());
        resultIntent.putExtra("Origin", "Notification");

        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        context,
                        0,
                        resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );

        // The two branches differ only in sound: the bundled azan_tak_tekbir raw resource
        // addressed by an android.resource URI, or the default notification sound. Both texts use
        // mLocation, which onReceive sets before calling here.
        if (isAzanOn) {
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("Azan")
                    .setContentText("Telah masuk waktu " + azan + " di " + mLocation)
                    .setAutoCancel(true)
                    .setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.azan_tak_tekbir))
                    .setContentIntent(resultPendingIntent);
            NotificationManager mNotifyMgr =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotifyMgr.notify(AzanNotificationId, mBuilder.build());
        } else {
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("Azan")
                    .setContentText("Telah masuk waktu " + azan + " di " + mLocation)
                    .setAutoCancel(true)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setContentIntent(resultPendingIntent);
            NotificationManager mNotifyMgr =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotifyMgr.notify(AzanNotificationId, mBuilder.build());
        }
    }

    /**
     * Save reminder waktu solat notification to local
     */
    public void saveReminderToLocalNotification(String waktu) {
        // The current time in milliseconds serves as both the id and the timestamp, so two entries
        // saved in the same millisecond share an id.
        Long tsLong = System.currentTimeMillis();

        Notification notification = new Notification();
        notification.setId(tsLong.toString());
        notification.setTimestamp(tsLong);
        notification.setContent("Lima belas minit lagi waktu " + waktu);
        // Marks the entry as a reminder; azan entries never set this flag.
        notification.setWaktuReminder(true);

        // Reads the whole stored list, appends one entry and writes it all back under the same
        // key; nothing here removes entries.
        notificationList = (List<Notification>) (List) tinyDB.getListObject("Notification", Notification.class);
        notificationList.add(notification);

        tinyDB.putListObject("Notification", (ArrayList) notificationList);
    }

    /**
     * Save azan notification to local
     */
    public void saveAzanToLocalNotification(String azan) {
        Long tsLong = System.currentTimeMillis();

        Notification notification = new Notification();
        notification.setId(tsLong.toString());
        notification.setTimestamp(tsLong);
        // Same text as the azan notification, including mLocation.
        notification.setContent("Telah masuk waktu " + azan + " di " + mLocation);

        // Same read, append and write of the full history as for reminders.
        notificationList = (List<Notification>) (List) tinyDB.getListObject("Notification", Notification.class);
        notificationList.add(notification);

        tinyDB.putListObject("Notification", (ArrayList) notificationList);
    }

    /**
     * After Isyak, reset all alarm time solat
     */
    public void resetSolatAndAzan(Context context, WaktuSolatJakim waktuSolatJakim) {
        // One timestamp is taken for every comparison below, so all prayers are judged against the
        // same instant.
        long currentTime = System.currentTimeMillis();
        Boolean isOutsideTimeRange = false, isAzanOutsideTimeRange = false;
        Date timeTemp = new Date();

        /** Imsak Alarm */
        isOutsideTimeRange = false;
        // Imsak gets only a reminder, with no azan alarm. The flag turns true when the reminder
        // time, the prayer time minus 900,000 ms, is already before now; setAlarm then adds a day.
        try {
            timeTemp = formatOutput.parse(waktuSolatJakim.getDate() + " " + waktuSolatJakim.getImsak());
            long countdownReminderTime = timeTemp.getTime() - (15 * 60 * 1000);
            if (countdownReminderTime < currentTime) {
                isOutsideTimeRange = true;
            }
        } catch (ParseException e) {
            // On a parse failure the flag stays false, but setAlarm parses the same string, fails
            // again and schedules nothing for this prayer.
            e.printStackTrace();
        }
        setAlarm(context, "Imsak", 1, waktuSolatJakim.getImsak(), waktuSolatJakim.getDate(), isOutsideTimeRange);

        /** Subuh Alarm */
        isOutsideTimeRange = false;
        // Fifteen minutes, or 900,000 ms, the same offset written inline for Imsak and Syuruk.
        long outsideTimeRangeMillis = 15 * 60 * 1000;
        isAzanOutsideTimeRange = false;
        // Subuh gets two flags: the reminder counts as passed once the prayer time minus fifteen
        // minutes has gone by, the azan only once the prayer time itself has. For example, with
        // Subuh at 05:50 AM and now at 05:40 AM, the reminder point of 05:35 AM has passed and
        // moves a day ahead, while the azan stays at 05:50 AM on the stored date.
        try {
            timeTemp = formatOutput.parse(waktuSolatJakim.getDate() + " " + waktuSolatJakim.getSubuh());
            long countdownReminderTime = timeTemp.getTime() - outsideTimeRangeMillis;
            if (countdownReminderTime < currentTime) {
                isOutsideTimeRange = true;
            }
            if (timeTemp.getTime() < currentTime) {
                isAzanOutsideTimeRange = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reminders use request codes 1 to 7 and azans 22 to 66, so each of the twelve alarms has
        // its own PendingIntent, and rescheduling one replaces only its own earlier alarm.
        setAlarm(context, "Subuh", 2, waktuSolatJakim.getSubuh(), waktuSolatJakim.getDate(), isOutsideTimeRange);
        setAzanAlarm(context, "Subuh", 22, waktuSolatJakim.getSubuh(), waktuSolatJakim.getDate(), isAzanOutsideTimeRange);

        /** Syuruk Alarm */
        isOutsideTimeRange = false;
        // Syuruk, like Imsak, gets only a reminder.
        try {
            timeTemp = formatOutput.parse(waktuSolatJakim.getDate() + " " + waktuSolatJakim.getSyuruk());
            long countdownReminderTime = timeTemp.getTime() - (15 * 60 * 1000);
            if (countdownReminderTime < currentTime) {
                isOutsideTimeRange = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        setAlarm(context, "Syuruk", 7, waktuSolatJakim.getSyuruk(), waktuSolatJakim.getDate(), isOutsideTimeRange);

        /** Zohor Alarm */
        isOutsideTimeRange = false;
        isAzanOutsideTimeRange = false;
        try {
            timeTemp = formatOutput.parse(waktuSolatJakim.getDate() + " " + waktuSolatJakim.getZohor());
            long countdownReminderTime = timeTemp.getTime() - outsideTimeRangeMillis;
            if (countdownReminderTime < currentTime) {
                isOutsideTimeRange = true;
            }
            if (timeTemp.getTime() < currentTime) {
                isAzanOutsideTimeRange = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        setAlarm(context, "Zohor", 3, waktuSolatJakim.getZohor(), waktuSolatJakim.getDate(), isOutsideTimeRange);
        setAzanAlarm(context, "Zohor", 33, waktuSolatJakim.getZohor(), waktuSolatJakim.getDate(), isAzanOutsideTimeRange);

        /** Asar Alarm */
        isOutsideTimeRange = false;
        isAzanOutsideTimeRange = false;
        try {
            timeTemp = formatOutput.parse(waktuSolatJakim.getDate() + " " + waktuSolatJakim.getAsar());
            long countdownReminderTime = timeTemp.getTime() - outsideTimeRangeMillis;
            if (countdownReminderTime < currentTime) {
                isOutsideTimeRange = true;
            }
            if (timeTemp.getTime() < currentTime) {
                isAzanOutsideTimeRange = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        setAlarm(context, "Asar", 4, waktuSolatJakim.getAsar(), waktuSolatJakim.getDate(), isOutsideTimeRange);
        setAzanAlarm(context, "Asar", 44, waktuSolatJakim.getAsar(), waktuSolatJakim.getDate(), isAzanOutsideTimeRange);

        /** Maghrib Alarm */
        isOutsideTimeRange = false;
        isAzanOutsideTimeRange = false;
        try {
            timeTemp = formatOutput.parse(waktuSolatJakim.getDate() + " " + waktuSolatJakim.getMaghrib());
            long countdownReminderTime = timeTemp.getTime() - outsideTimeRangeMillis;
            if (countdownReminderTime < currentTime) {
                isOutsideTimeRange = true;
            }
            if (timeTemp.getTime() < currentTime) {
                isAzanOutsideTimeRange = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        setAlarm(context, "Maghrib", 5, waktuSolatJakim.getMaghrib(), waktuSolatJakim.getDate(), isOutsideTimeRange);
        setAzanAlarm(context, "Maghrib", 55, waktuSolatJakim.getMaghrib(), waktuSolatJakim.getDate(), isAzanOutsideTimeRange);

        /** Isyak Alarm */
        isOutsideTimeRange = false;
        isAzanOutsideTimeRange = false;
        try {
            // When this runs from the Isyak reminder with today's stored date, the Isyak reminder
            // point has normally just passed and moves a day ahead, while the Isyak azan, about
            // fifteen minutes away, is set for today.
            timeTemp = formatOutput.parse(waktuSolatJakim.getDate() + " " + waktuSolatJakim.getIsyak());
            long countdownReminderTime = timeTemp.getTime() - outsideTimeRangeMillis;
            if (countdownReminderTime < currentTime) {
                isOutsideTimeRange = true;
            }
            if (timeTemp.getTime() < currentTime) {
                isAzanOutsideTimeRange = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        setAlarm(context, "Isyak", 6, waktuSolatJakim.getIsyak(), waktuSolatJakim.getDate(), isOutsideTimeRange);
        setAzanAlarm(context, "Isyak", 66, waktuSolatJakim.getIsyak(), waktuSolatJakim.getDate(), isAzanOutsideTimeRange);

    }

    /**
     * Setting solat reminder alarm, fifteen minutes before the solat time
     */
    public void setAlarm(Context context, String waktusolatname, int alarmID, String solatTime, String solatDate, Boolean isSetTomorrow) {
        // Each call replaces the alarmMgr and alarmIntent fields.
        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, WaktuSolatPushNotificationReceiver.class);
        intent.putExtra("Waktu", waktusolatname);
        // The request code alarmID keeps each prayer's PendingIntent distinct, because extras do
        // not count when PendingIntents are matched. With flags 0 an existing match is returned as
        // it is, and AlarmManager cancels any earlier alarm set with it before scheduling the new
        // one.
        alarmIntent = PendingIntent.getBroadcast(context, alarmID, intent, 0);

        // A fresh formatter with the same pattern as formatOutput, so the date and time strings
        // must have the same shape.
        SimpleDateFormat formatterDateTime = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault());

        try {
            Date date = formatterDateTime.parse(solatDate + " " + solatTime);
            Log.d("DATETIME", "GETTIME " + date.getTime());

            // From API 23, setExactAndAllowWhileIdle lets the alarm fire during Doze. On API 19 to
            // 22 set is inexact, so setExact is used. Below API 19, set is exact. RTC_WAKEUP wakes
            // a sleeping device when the alarm is due.
            if (Build.VERSION.SDK_INT > 22) {
                if (!isSetTomorrow) {
                    // Fires fifteen minutes before the prayer: a Zohor at 01:15 PM gives a trigger
                    // of 01:00 PM.
                    alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, date.getTime() - 15 * 60 * 1000, alarmIntent);
                } else {
                    // Adds 86,400,000 ms, exactly one day, to a reminder point that has passed, so
                    // the 01:00 PM trigger becomes 01:00 PM on the following day.
                    alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, date.getTime() - 15 * 60 * 1000 + 60 * 60 * 24 * 1000, alarmIntent);
                }
            } else if (Build.VERSION.SDK_INT > 18) {
                if (!isSetTomorrow) {
                    alarmMgr.setExact(AlarmManager.RTC_WAKEUP, date.getTime() - 15 * 60 * 1000, alarmIntent);
                } else {
                    alarmMgr.setExact(AlarmManager.RTC_WAKEUP, date.getTime() - 15 * 60 * 1000 + 60 * 60 * 24 * 1000, alarmIntent);
                }
            } else {
                if (!isSetTomorrow) {
                    alarmMgr.set(AlarmManager.RTC_WAKEUP, date.getTime() - 15 * 60 * 1000, alarmIntent);
                } else {
                    alarmMgr.set(AlarmManager.RTC_WAKEUP, date.getTime() - 15 * 60 * 1000 + 60 * 60 * 24 * 1000, alarmIntent);
                }
            }
        } catch (ParseException e) {
            // A parse failure is only logged, and no alarm is scheduled.
            e.printStackTrace();
        }
    }

    /**
     * Setting azan notification alarm at the solat time
     */
    public void setAzanAlarm(Context context, String waktusolatname, int alarmID, String solatTime, String solatDate, Boolean isSetTomorrow) {
        // Mirrors setAlarm but puts an Azan extra and triggers at the prayer time itself, with no
        // fifteen-minute offset.
        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, WaktuSolatPushNotificationReceiver.class);
        intent.putExtra("Azan", waktusolatname);
        // The azan request codes, 22 to 66, differ from the reminder ones, so this never replaces
        // a reminder alarm.
        alarmIntent = PendingIntent.getBroadcast(context, alarmID, intent, 0);

        SimpleDateFormat formatterDateTime = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault());

        try {
            Date date = formatterDateTime.parse(solatDate + " " + solatTime);
            // Same choice of AlarmManager call by API level as in setAlarm.
            if (Build.VERSION.SDK_INT > 22) {
                if (!isSetTomorrow) {
                    alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, date.getTime(), alarmIntent);
                } else {
                    // A prayer time that has already passed moves exactly one day ahead.
                    alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, date.getTime() + 60 * 60 * 24 * 1000, alarmIntent);
                }
            } else if (Build.VERSION.SDK_INT > 18) {
                if (!isSetTomorrow) {
                    alarmMgr.setExact(AlarmManager.RTC_WAKEUP, date.getTime(), alarmIntent);
                } else {
                    alarmMgr.setExact(AlarmManager.RTC_WAKEUP, date.getTime() + 60 * 60 * 24 * 1000, alarmIntent);
                }
            } else {
                if (!isSetTomorrow) {
                    alarmMgr.set(AlarmManager.RTC_WAKEUP, date.getTime(), alarmIntent);
                } else {
                    alarmMgr.set(AlarmManager.RTC_WAKEUP, date.getTime() + 60 * 60 * 24 * 1000, alarmIntent);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
