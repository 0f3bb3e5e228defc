/*
 * Binds each alarm switch on this settings screen to one flag in a UserPreferences object loaded
 * from TinyDB under "UserPreferences", and writes the whole object back after every toggle.
 * Turning on any of the seven prayer-time switches reschedules alarms. getWaktuSolatFormatted
 * turns the cached timetable under "waktu_solat_object" into seven Dates. setWaktuSolatReminder
 * passes those Dates to AlarmSettings as a reminder fifteen minutes early, an azan at the exact
 * time and an azan one day later. The remaining entries handle sign-out, the feedback email, the
 * store page and the version summary, and every listener relies on tinyDB and currentPreferences
 * being set in onCreatePreferences.
 */
package my.welvovex.ramadanraya.fragment;

import android.app.AlarmManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.SwitchPreferenceCompat;
import android.util.Log;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.client.internal.Constant;
import my.welvovex.ramadanraya.model.WaktuSolatJakim;
import my.welvovex.ramadanraya.repository.PreferencesRepository;
import my.welvovex.ramadanraya.ui.LoginActivity;
import my.welvovex.ramadanraya.ui.model.UserPreferences;
import my.welvovex.ramadanraya.util.AlarmSettings;
import my.welvovex.ramadanraya.util.TinyDB;

public class PreferencesFragment extends PreferenceFragmentCompat{
    Preference feedback, signOut, version, rate;

    /**
     * One switch per alarm flag; each is looked up by its string-resource key and driven by the
     * stored UserPreferences.
     */
    SwitchPreferenceCompat imsak,subuh,zohor,azan,asar,maghrib,isyak,mutiara_kata,tv_program,syuruk;
    private int versionCode;
    String versionName;
    private TinyDB tinyDB;
    /**
     * The single in-memory copy that every switch listener mutates and then persists whole, so
     * each save also carries all earlier toggles from this screen.
     */
    private UserPreferences currentPreferences;
    protected PreferencesRepository preferencesRepository;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Inflating the XML first is what lets the findPreference lookups below return the
        // switches and entries.
        addPreferencesFromResource(R.xml.preferences);
        tinyDB = new TinyDB(getActivity());
        // The switch states below are read straight from this object, so it must already be stored
        // under this key before the screen opens.
        currentPreferences = (UserPreferences) tinyDB.getObject("UserPreferences", UserPreferences.class);
        preferencesRepository = new PreferencesRepository(getActivity());

        imsak = (SwitchPreferenceCompat) findPreference(getResources().getString(R.string.key_imsak));
        imsak.setChecked(currentPreferences.IS_IMSAK_ALARM());
        // Each prayer listener follows the same order: set the flag, persist the object, and
        // reschedule only when the switch turns on. Returning true lets the switch keep the new
        // value, and turning a switch off stores the flag without calling AlarmSettings here.
        imsak.setOnPreferenceChangeListener((preference, newValue) -> {
            currentPreferences.setIS_IMSAK_ALARM((Boolean) newValue);
            tinyDB.putObject("UserPreferences",currentPreferences);
            if (newValue.equals(true)){
                // The whole timetable is rescheduled, not just imsak, because
                // setWaktuSolatReminder loops over all seven times regardless of which switch
                // changed.
                setWaktuSolatReminder(getWaktuSolatFormatted());
            }

            return true;
        });

        subuh = (SwitchPreferenceCompat) findPreference(getResources().getString(R.string.key_subuh));
        subuh.setChecked(currentPreferences.IS_SUBUH_ALARM());
        subuh.setOnPreferenceChangeListener((preference, newValue) -> {
            currentPreferences.setIS_SUBUH_ALARM((Boolean) newValue);
            tinyDB.putObject("UserPreferences",currentPreferences);

            if (newValue.equals(true)){
                setWaktuSolatReminder(getWaktuSolatFormatted());
            }
            return true;

        });

        syuruk = (SwitchPreferenceCompat) findPreference(getResources().getString(R.string.key_syuruk));
        syuruk.setChecked(currentPreferences.IS_SYURUK_ALARM());
        syuruk.setOnPreferenceChangeListener((preference, newValue) -> {
            currentPreferences.setIS_SYURUK_ALARM((Boolean) newValue);
            tinyDB.putObject("UserPreferences",currentPreferences);

            if (newValue.equals(true)){
                setWaktuSolatReminder(getWaktuSolatFormatted());
            }
            return true;

        });

        zohor = (SwitchPreferenceCompat) findPreference(getResources().getString(R.string.key_zohor));
        zohor.setChecked(currentPreferences.IS_ZOHOR_ALARM());
        zohor.setOnPreferenceChangeListener((preference, newValue) -> {
            currentPreferences.setIS_ZOHOR_ALARM((Boolean) newValue);
            tinyDB.putObject("UserPreferences",currentPreferences);

            if (newValue.equals(true)){
                setWaktuSolatReminder(getWaktuSolatFormatted());
            }
            return true;
        });

        asar = (SwitchPreferenceCompat) findPreference(getResources().getString(R.string.key_asar));
        asar.setChecked(currentPreferences.IS_ASAR_ALARM());
        asar.setOnPreferenceChangeListener((preference, newValue) -> {
            currentPreferences.setIS_ASAR_ALARM((Boolean) newValue);
            tinyDB.putObject("UserPreferences",currentPreferences);

            if (newValue.equals(true)){
                setWaktuSolatReminder(getWaktuSolatFormatted());
            }
            return true;
        });

        maghrib = (SwitchPreferenceCompat) findPreference(getResources().getString(R.string.key_maghrib));
        maghrib.setChecked(currentPreferences.IS_MAGHRIB_ALARM());
        maghrib.setOnPreferenceChangeListener((preference, newValue) -> {
            currentPreferences.setIS_MAGHRIB_ALARM((Boolean) newValue);
            tinyDB.putObject("UserPreferences",currentPreferences);

            if (newValue.equals(true)){
                setWaktuSolatReminder(getWaktuSolatFormatted());
            }
            return true;
        });

        isyak = (SwitchPreferenceCompat) findPreference(getResources().getString(R.string.key_isyak));
        isyak.setChecked(currentPreferences.IS_ISYAK_ALARM());
        isyak.setOnPreferenceChangeListener((preference, newValue) -> {
            currentPreferences.setIS_ISYAK_ALARM((Boolean) newValue);
            tinyDB.putObject("UserPreferences",currentPreferences);

            if (newValue.equals(true)){
                setWaktuSolatReminder(getWaktuSolatFormatted());
            }
            return true;
        });

        azan = (SwitchPreferenceCompat) findPreference(getResources().getString(R.string.key_azan));
        azan.setChecked(currentPreferences.IS_AZAN_ALARM());
        // Unlike the prayer switches, this one only stores its flag and triggers no rescheduling.
        azan.setOnPreferenceChangeListener((preference, newValue) -> {
            currentPreferences.setIS_AZAN_ALARM((Boolean) newValue);
            tinyDB.putObject("UserPreferences",currentPreferences);

            return true;
        });

        mutiara_kata = (SwitchPreferenceCompat) findPreference(getResources().getString(R.string.key_mutiara_kata));
        mutiara_kata.setChecked(currentPreferences.IS_MUTIARAKATA_ALARM());
        mutiara_kata.setOnPreferenceChangeListener((preference, newValue) -> {
            currentPreferences.setIS_MUTIARAKATA_ALARM((Boolean) newValue);
            tinyDB.putObject("UserPreferences",currentPreferences);

            // This is called on every change, on or off, and only after the new flag has been
            // persisted.
            AlarmSettings.setAlarmMutiaraKata(getActivity());
            return true;
        });

        tv_program = (SwitchPreferenceCompat) findPreference(getResources().getString(R.string.key_tv_program));
        tv_program.setChecked(currentPreferences.IS_TVPROGRAM_ALARM());
        // Stores the flag only; no alarm call is made from here.
        tv_program.setOnPreferenceChangeListener((preference, newValue) -> {
            currentPreferences.setIS_TVPROGRAM_ALARM((Boolean) newValue);
            tinyDB.putObject("UserPreferences",currentPreferences);

            return true;
        });

        signOut = findPreference("signout");
        signOut.setOnPreferenceClickListener((preference) -> {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            // Stored preferences are deleted before LoginActivity starts.
            preferencesRepository.deleteAllPreference();
            startActivity(intent);

                // Reads the stored object back after the deletion and writes it to the debug log.
                UserPreferences toastPrefs = (UserPreferences) tinyDB.getObject("UserPreferences", UserPreferences.class);
                Log.d("TOASTPREFS", " " + toastPrefs.toString());
                Log.d("TOASTPREFS", " " + toastPrefs.IS_ASAR_ALARM());
            return true;
        });

        feedback = findPreference("feedback");
        feedback.setOnPreferenceClickListener((preference) -> {
            sendEmail();
            return true;
        });

        rate = findPreference("rate");
        rate.setOnPreferenceClickListener(preference -> {
            // Opens the app's store listing in whatever activity handles ACTION_VIEW for this URI.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=my.welvovex.ramadanraya&hl=en");
            Intent rate = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(rate);
            return true;
        });

        PackageManager packageManager = getActivity().getPackageManager();
        if (packageManager != null) {
            PackageInfo packageInfo;
            try {
                // Flag 0 asks only for basic package info, which is enough for versionCode and
                // versionName.
                packageInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
                versionCode = packageInfo.versionCode;
                versionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                versionName = null;
            }
            version = findPreference("version");
            // If the lookup threw, versionName is null at this point, and string concatenation
            // renders it as "null".
            version.setSummary("Version " + versionName);
        }
    }

    /**
     * function to set alarm for solat
     */
    public void setWaktuSolatReminder(Date[] waktuSolatDate) {
        // The four Calendars are reused across loop iterations. Each alarm gets its own Date,
        // because getTime() builds a new Date from the current value.
        Calendar waktuSolatBefore = Calendar.getInstance();
        Calendar waktuSolatExactTime = Calendar.getInstance();
        Calendar waktuSolatTomorrow = Calendar.getInstance();
        Calendar currentDate = Calendar.getInstance();
        // This location name is passed to every azan alarm and is never used for the reminders.
        String  location_name = tinyDB.getString("waktu_solat_location");
        int id = 0, idT = 0;
        // Index i pairs each Date with Constant.SolatName and the three alarm-ID arrays, so all of
        // them must follow the order imsak, subuh, syuruk, zohor, asar, maghrib, isyak used by
        // getWaktuSolatFormatted.
        for (int i = 0; i < waktuSolatDate.length; i++) {
            // An entry that failed to parse is null and gets no alarm.
            if (waktuSolatDate[i] == null) continue;

            // reminder fifteen minutes ahead of the prayer time
            waktuSolatBefore.setTimeInMillis(waktuSolatDate[i].getTime() - AlarmManager.INTERVAL_FIFTEEN_MINUTES);
            // The reminder is only set while it is still ahead. For example, with zohor at 13:15
            // the reminder falls at 13:00, so at 13:05 it is skipped, but the exact-time azan
            // below is still set.
            if (currentDate.getTime().before(waktuSolatBefore.getTime())) {
                AlarmSettings.setAlarm(getActivity(), Constant.SolatName[i], Constant.SOLAT_ALARM_ID[i], waktuSolatBefore.getTime());
            }

            // Imsak and Shuruk get no azan. They are matched by exact string, so these literals
            // must equal the entries in Constant.SolatName.
            if (currentDate.getTime().before(waktuSolatDate[i]) && !Constant.SolatName[i].equals("Imsak")&& !Constant.SolatName[i].equals("Shuruk")) {
                waktuSolatExactTime.setTimeInMillis(waktuSolatDate[i].getTime());
                AlarmSettings.setAlarmAzan(getActivity(),Constant.SolatName[i], location_name,Constant.SOLAT_AZAN_ALARM_ID[i], waktuSolatExactTime.getTimeInMillis() );

                id++;
            }

            if (!Constant.SolatName[i].equals("Imsak")&& !Constant.SolatName[i].equals("Shuruk")){
                // The next-day azan is set even when today's time has passed, by adding
                // INTERVAL_DAY (86,400,000 ms) to today's time. Maghrib at 19:20 today becomes
                // 19:20 tomorrow, rather than tomorrow's own timetable value.
                waktuSolatTomorrow.setTimeInMillis(waktuSolatDate[i].getTime() + AlarmManager.INTERVAL_DAY);
                // This uses its own ID array, separate from today's exact-time azan IDs.
                AlarmSettings.setAlarmAzan(getActivity(),Constant.SolatName[i], location_name,Constant.SOLAT_AZAN_TOMORROW_ALARM_ID[i], waktuSolatTomorrow.getTimeInMillis() );
                idT++;
            }
        }
    }


    /**
     * wrapper method to return waktuSolat Date
     *
     * @return object waktuSolatDate
     */
    private Date[] getWaktuSolatFormatted() {

        // Uses whatever timetable was last cached in TinyDB; nothing is fetched here.
        WaktuSolatJakim waktuSolatJakim = getLatestWaktuSolat();
        // hh is the 1–12 hour, and the AM/PM marker is read in US English, so "01:20 PM" appended
        // to the dd-MM-yyyy date parses to 13:20 on that day.
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US);
        // Seven slots in the fixed order that setWaktuSolatReminder indexes against the Constant
        // arrays.
        Date[] date = new Date[7];
        // All seven parses share one try block. If one fails, that slot and every later one stay
        // null, and setWaktuSolatReminder skips those entries.
        try {
            date[0] = format.parse(waktuSolatJakim.getDate() + " " + waktuSolatJakim.getImsak());
            date[1] = format.parse(waktuSolatJakim.getDate() + " " + waktuSolatJakim.getSubuh());
            date[2] = format.parse(waktuSolatJakim.getDate() + " " + waktuSolatJakim.getSyuruk());
            date[3] = format.parse(waktuSolatJakim.getDate() + " " + waktuSolatJakim.getZohor());
            date[4] = format.parse(waktuSolatJakim.getDate() + " " + waktuSolatJakim.getAsar());
            date[5] = format.parse(waktuSolatJakim.getDate() + " " + waktuSolatJakim.getMaghrib());
            date[6] = format.parse(waktuSolatJakim.getDate() + " " + waktuSolatJakim.getIsyak());
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return date;
    }

    /**
     * Method to send email
     */
    private void sendEmail() {
        String[] TO = {"feedback@mail.example"};
        // ACTION_SENDTO with a bare "mailto:" URI limits the handlers to email apps, and the
        // recipient travels in EXTRA_EMAIL.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        // versionName comes from onCreatePreferences, so the subject carries the installed
        // version, or "null" if the package lookup failed.
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback from Syukur Selalu app version " + versionName);
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Feedback on this app:");

        try {

            // The chooser makes the user pick a client each time. If no activity can take it, the
            // catch below shows a toast instead.
            startActivity(Intent.createChooser(emailIntent, "Choose an Email client"));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }


    public WaktuSolatJakim getLatestWaktuSolat() {
        // Reads the same TinyDB key that getWaktuSolatFormatted depends on, cast to
        // WaktuSolatJakim.
        return (WaktuSolatJakim) tinyDB.getObject("waktu_solat_object", WaktuSolatJakim.class);
    }
}
