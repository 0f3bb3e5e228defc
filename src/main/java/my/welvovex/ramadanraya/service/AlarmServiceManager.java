/*
 * Reads the day's stored prayer times once, when the service is created. On each start it parses
 * them into seven dates from Imsak to Isyak and compares the current time with them, recording
 * whether Isyak has passed. setSolatAlarmReminder schedules, through AlarmSettings, a reminder
 * fifteen minutes before each future time, an azan alarm at each future time except Imsak and
 * Shuruk, and a next-day azan alarm for those same five prayers.
 */
package my.welvovex.ramadanraya.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import my.welvovex.ramadanraya.client.internal.Constant;
import my.welvovex.ramadanraya.model.WaktuSolatJakim;
import my.welvovex.ramadanraya.util.AlarmSettings;
import my.welvovex.ramadanraya.util.TinyDB;

/**
 * Service that reads the stored prayer times for the day and checks the current time against them.
 */

public class AlarmServiceManager extends Service {

    private TinyDB tinyDB;
    /**
     * Loaded only in onCreate, so times saved later are not seen until the service is created
     * again.
     */
    private WaktuSolatJakim waktuSolatJakim;
    private boolean isAfterIsya = false; // set once the current time is past Isyak


    @Override
    public void onCreate() {
        super.onCreate();
        tinyDB = new TinyDB(this);
        waktuSolatJakim = (WaktuSolatJakim) tinyDB.getObject("waktu_solat_object", WaktuSolatJakim.class);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || intent.getAction() == null || !intent.getAction().equals("")) {
        }

        //Current Date as reference
        Calendar c = Calendar.getInstance();

        // Prayer times stored for the day
        Date[] date = getWaktuSolatFormatted(waktuSolatJakim);

        for (int i = 0; i < date.length; i++) {
            // current time is past Isyak
            if (c.getTime().after(date[date.length - 1]) && !isAfterIsya) {
                // Once set, the flag stays true for this instance; nothing here resets it.
                isAfterIsya = true;
            } else if (date[i].after(c.getTime())) {
            }
        }
        return START_NOT_STICKY;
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

    private Date[] getWaktuSolatFormatted(WaktuSolatJakim waktuSolatJakim) {
        // The index order is Imsak, Subuh, Syuruk, Zohor, Asar, Maghrib, Isyak; callers rely on
        // the last slot being Isyak and on the order matching Constant.SolatName.
        Date[] date = new Date[7];
        // hh is the 12-hour field, so the AM/PM marker is required: a "dd-MM-yyyy" date followed
        // by "07:25 PM" parses to 19:25 on that day.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US);

        try {
            date[0] = sdf.parse(waktuSolatJakim.getDate() + " " + waktuSolatJakim.getImsak());
            date[1] = sdf.parse(waktuSolatJakim.getDate() + " " + waktuSolatJakim.getSubuh());
            date[2] = sdf.parse(waktuSolatJakim.getDate() + " " + waktuSolatJakim.getSyuruk());
            date[3] = sdf.parse(waktuSolatJakim.getDate() + " " + waktuSolatJakim.getZohor());
            date[4] = sdf.parse(waktuSolatJakim.getDate() + " " + waktuSolatJakim.getAsar());
            date[5] = sdf.parse(waktuSolatJakim.getDate() + " " + waktuSolatJakim.getMaghrib());
            date[6] = sdf.parse(waktuSolatJakim.getDate() + " " + waktuSolatJakim.getIsyak());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    private void setSolatAlarmReminder(Date[] waktuSolatDate) {
        Calendar waktuSolatBefore = Calendar.getInstance();
        Calendar waktuSolatExactTime = Calendar.getInstance();
        Calendar waktuSolatTomorrow = Calendar.getInstance();
        Calendar currentDate = Calendar.getInstance();

        String location_name = tinyDB.getString("waktu_solat_location");
        int id = 0, idT = 0;
        for (int i = 0; i < waktuSolatDate.length; i++) {
            // reminder fifteen minutes before each prayer time
            waktuSolatBefore.setTimeInMillis(waktuSolatDate[i].getTime() - (60000 * 15));
            // Only future reminders are set; e.g. Zohor at 1:15 PM gives a 1:00 PM reminder, which
            // is skipped if the clock is already past 1:00 PM.
            if (currentDate.getTime().before(waktuSolatBefore.getTime())) {
                AlarmSettings.setAlarm(this, Constant.SolatName[i], Constant.SOLAT_ALARM_ID[i], waktuSolatBefore.getTime());
            }

            // for azan trigger*****************************************
            if (currentDate.getTime().before(waktuSolatDate[i])) {
                // Imsak and Shuruk get only the early reminder, never an azan alarm.
                if (!Constant.SolatName[i].equals("Imsak") && !Constant.SolatName[i].equals("Shuruk")) {
                    waktuSolatExactTime.setTimeInMillis(waktuSolatDate[i].getTime());
                    AlarmSettings.setAlarmAzan(this, Constant.SolatName[i], location_name, Constant.SOLAT_AZAN_ALARM_ID[i], waktuSolatExactTime.getTimeInMillis());
                    id++;
                }
            }
            if (!Constant.SolatName[i].equals("Imsak") && !Constant.SolatName[i].equals("Shuruk")) {
                // Adds 86,400,000 ms (24 hours) to today's time and schedules the alarm under
                // SOLAT_AZAN_TOMORROW_ALARM_ID, whether or not today's azan alarm was set.
                waktuSolatTomorrow.setTimeInMillis(waktuSolatDate[i].getTime() + (3600000 * 24));
                AlarmSettings.setAlarmAzan(this, Constant.SolatName[i], location_name, Constant.SOLAT_AZAN_TOMORROW_ALARM_ID[i], waktuSolatTomorrow.getTimeInMillis());
                idT++;
            }
        }
    }
}
