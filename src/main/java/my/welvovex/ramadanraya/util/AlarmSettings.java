/*
 * Schedules wake-up broadcasts to AlarmBroadcastReceiver through AlarmManager in three forms: a
 * one-shot prayer alarm at a Date, a one-shot azan alarm at an epoch time that also carries a
 * location, and a daily repeating mutiara kata alarm at 08:00. The receiver tells them apart by
 * the intent action, "alarm", "azan" or "mutiara_kata". Each PendingIntent is keyed by its request
 * code and action, so a second call with the same pair replaces the earlier schedule instead of
 * adding another. All methods are static and need only a Context.
 */
package my.welvovex.ramadanraya.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;
import java.util.Date;

import my.welvovex.ramadanraya.gcm.AlarmBroadcastReceiver;
import my.welvovex.ramadanraya.ui.BaseActivity;

public class AlarmSettings extends BaseActivity {

    public static void setAlarm(Context mContext, String solatname, int alarmID, Date alarmDate) {

        AlarmManager alarmMgr = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(mContext, AlarmBroadcastReceiver.class);

        intent.setAction("alarm");
        intent.putExtra("SolatName", solatname);

        // With flags 0, an existing PendingIntent with this ID and action is reused as it is,
        // keeping the SolatName extra it was first created with, while AlarmManager still moves
        // its trigger time to alarmDate.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(mContext, alarmID, intent, 0);

        // API 23 and above use setExactAndAllowWhileIdle so the alarm also fires during Doze. API
        // 19 to 22 use setExact because plain set became inexact from API 19. Older devices treat
        // set as exact.
        if(Build.VERSION.SDK_INT > 22) {
            alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmDate.getTime(), alarmIntent);
        } else if (Build.VERSION.SDK_INT > 18) {
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, alarmDate.getTime(), alarmIntent);
        } else {
            alarmMgr.set(AlarmManager.RTC_WAKEUP, alarmDate.getTime(), alarmIntent);
        }
    }

    /**
     * Same scheduling as setAlarm, but alarmDate is already epoch milliseconds. The "azan" action
     * keeps these PendingIntents apart from "alarm" ones even when the IDs coincide.
     * FLAG_UPDATE_CURRENT puts the new Location into a still-pending alarm of the same ID.
     */
    public static void setAlarmAzan(Context mContext, String solatname, String location_name, int alarmID, long alarmDate) {

        AlarmManager alarmMgr = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(mContext, AlarmBroadcastReceiver.class);

        intent.setAction("azan");
        intent.putExtra("SolatName", solatname);
        intent.putExtra("Location", location_name);

        PendingIntent alarmIntent = PendingIntent.getBroadcast(mContext, alarmID, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        if(Build.VERSION.SDK_INT > 22) {
            alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmDate, alarmIntent);
        } else if (Build.VERSION.SDK_INT > 18) {
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, alarmDate, alarmIntent);
        } else {
            alarmMgr.set(AlarmManager.RTC_WAKEUP, alarmDate, alarmIntent);
        }
    }

    public static void setAlarmMutiaraKata(Context mContext) {

        AlarmManager alarmMgr = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(mContext, AlarmBroadcastReceiver.class);

        intent.setAction("mutiara_kata");

        // Fixed request code 3 with its own action, so each call replaces the previous daily
        // schedule rather than stacking another one.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(mContext, 3, intent, 0);

        Calendar alarmStartTime = Calendar.getInstance();
        Calendar now = Calendar.getInstance();

        // Seconds are cleared, but milliseconds keep the value taken from the current time.
        alarmStartTime.set(Calendar.HOUR_OF_DAY, 8);
        alarmStartTime.set(Calendar.MINUTE, 0);
        alarmStartTime.set(Calendar.SECOND, 0);

        // 8:00 already passed today, start tomorrow
        if (now.after(alarmStartTime)) {
            // Example: at 09:15 the first trigger becomes tomorrow at 08:00; at 07:30 it stays
            // today at 08:00.
            alarmStartTime.add(Calendar.DATE, 1);
        }
        // Repeats every INTERVAL_DAY from the start time; from API 19 the system treats repeating
        // alarms as inexact, so delivery can drift from 08:00.
        alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP,  alarmStartTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmIntent);
    }

}
