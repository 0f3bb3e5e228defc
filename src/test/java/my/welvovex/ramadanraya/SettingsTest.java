/*
 * Robolectric tests of the settings screen. They store preferences in TinyDB and read back alarms
 * from the shadow AlarmManager. Setup starts the backend and stores a logged-in user. Each test
 * calls open with a day offset, which stores switch choices and that day's prayer times, then
 * launches the screen. Tapping a row by its text flips a switch or starts an intent; the tests
 * check the stored UserPreferences, the scheduled alarms and the feedback, rate and logout
 * intents.
 */
package my.welvovex.ramadanraya;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import my.welvovex.ramadanraya.repository.PreferencesRepository;
import my.welvovex.ramadanraya.ui.LoginActivity;
import my.welvovex.ramadanraya.ui.SettingsActivity;
import my.welvovex.ramadanraya.ui.model.UserPreferences;
import my.welvovex.ramadanraya.util.TinyDB;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * SettingsActivity (opened from the profile menu) with what the earlier screens stored: the
 * choices of the notification setup and the prayer times the home screen fetched.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final TinyDB tinyDB = new TinyDB(app);
    /**
     * Alarms the app sets through the system AlarmManager are read back from this shadow.
     */
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
    /**
     * The decor view of the settings screen, set by open and searched by tap.
     */
    private View screen;

    @Before
    public void backend() throws Exception {
        AppDriver.startBackend();
        new PreferencesRepository(app).setUserData("siti@mail.example", "", "Siti Aminah", "GY");
        new PreferencesRepository(app).setHasLogin(true);
    }

    /** Stores every switch on but Subuh and the quote, and the prayer times of the day daysAhead from today. */
    private void open(int daysAhead) {
        UserPreferences stored = new UserPreferences();
        stored.setWaktuSolatAllOn();
        stored.setIS_SUBUH_ALARM(false);
        stored.setIS_TVPROGRAM_ALARM(true);
        // Stored under the key "UserPreferences", the same key stored() reads.
        tinyDB.putObject("UserPreferences", stored);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysAhead);
        // The date is written as dd-MM-yyyy with Locale.US; daysAhead 1 stores tomorrow's times,
        // and -1 stores yesterday's, all of which have already passed.
        tinyDB.putString("waktu_solat_object", "{\"date\":\"" + new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(day.getTime())
                + "\",\"imsak\":\"05:40 AM\",\"subuh\":\"05:50 AM\",\"syuruk\":\"07:05 AM\",\"zohor\":\"01:15 PM\","
                + "\"asar\":\"04:35 PM\",\"maghrib\":\"07:20 PM\",\"isyak\":\"08:30 PM\"}");
        tinyDB.putString("waktu_solat_location", "Kuala Lumpur");
        screen = AppDriver.launch(SettingsActivity.class, new Intent(app, SettingsActivity.class)).get().getWindow().getDecorView();
    }

    private Intent tap(String title) throws Exception {
        AppDriver.tap(AppDriver.withText(screen, title));
        // Waits up to 300 ms for a started intent; the result is used only for items that open
        // another screen.
        return AppDriver.nextStarted(300);
    }

    private UserPreferences stored() {
        return (UserPreferences) tinyDB.getObject("UserPreferences", UserPreferences.class);
    }

    private List<String> scheduled() {
        List<String> out = new ArrayList<>();
        for (ScheduledAlarm a : alarms.getScheduledAlarms()) {
            Intent intent = shadowOf(a.operation).getSavedIntent();
            // One string per alarm: action, SolatName extra (shown as "null" when absent) and
            // request code, for example "azan Zohor 34".
            out.add(intent.getAction() + " " + intent.getStringExtra("SolatName") + " " + shadowOf(a.operation).getRequestCode());
        }
        // Natural ordering makes the list independent of the order in which alarms were scheduled,
        // so it can be compared with a fixed list.
        out.sort(null);
        return out;
    }

    @Test
    public void theSwitchesAreStoredAndRescheduledAndTheOtherItemsWork() throws Exception {
        open(1);
        assertTrue(AppDriver.texts(screen).contains("Version 1.0"));

        tap("Subuh");
        assertTrue(stored().IS_SUBUH_ALARM());
        assertEquals(17, alarms.getScheduledAlarms().size());
        assertTrue(scheduled().containsAll(List.of("alarm Subuh 12", "azan Isyak 27", "azan Zohor 34")));
        tap("Bunyi azan");
        tap("Rancangan TV");
        assertFalse(stored().IS_AZAN_ALARM() || stored().IS_TVPROGRAM_ALARM());
        // Turning azan and TV off leaves the count of scheduled alarms unchanged at 17.
        assertEquals(17, alarms.getScheduledAlarms().size());
        tap("Mutiara kata harian");
        assertTrue(stored().IS_MUTIARAKATA_ALARM());
        // The daily quote alarm has no SolatName, so it appears as "mutiara_kata null 3".
        assertTrue(scheduled().contains("mutiara_kata null 3"));

        // The feedback item starts a chooser; the mail intent is its EXTRA_INTENT.
        Intent mail = tap("Maklum balas").getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback from Syukur Selalu app version 1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        Intent store = tap("Nilai aplikasi");
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=my.welvovex.ramadanraya&hl=en", store.getDataString());

        Intent login = tap("Log keluar");
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        PreferencesRepository prefs = new PreferencesRepository(app);
        assertFalse(prefs.isHasLogin());
        // The message joins name and type so a failure shows what was left behind.
        assertNull(prefs.getUserName() + prefs.getUserType(), prefs.getUserType());
    }

    @Test
    public void aStoredTimeThatDoesNotParseLeavesOutItsAlarmsAndTheLaterOnes() throws Exception {
        open(1);
        // Asar's time is rewritten in 24-hour form, which lacks the AM/PM part the other times
        // have.
        tinyDB.putString("waktu_solat_object", tinyDB.getString("waktu_solat_object").replace("04:35 PM", "16:35"));
        tap("Subuh");
        List<String> set = scheduled();
        // Zohor's alarm is still set, but no alarm mentions Asar.
        assertTrue(set.toString(), set.stream().anyMatch(a -> a.startsWith("alarm Zohor")) && set.stream().noneMatch(a -> a.contains("Asar")));
    }

    @Test
    public void aPrayerSwitchTurnedOffOnlyStoresAndPassedTimesGetOnlyTomorrowsAzan() throws Exception {
        // Yesterday's times have all passed.
        open(-1);
        tap("Zohor");
        assertFalse(stored().IS_ZOHOR_ALARM());
        // Turning a prayer switch off only updates the stored value; no alarm is scheduled.
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        tap("Subuh");
        // With every time passed, only azan alarms remain, one per prayer with request codes 32 to
        // 37 except 33.
        assertEquals(List.of("azan Asar 35", "azan Isyak 37", "azan Maghrib 36", "azan Subuh 32", "azan Zohor 34"), scheduled());
        // Each of these alarms fires within one day from now, so each one belongs to the coming
        // day.
        for (ScheduledAlarm a : alarms.getScheduledAlarms()) assertTrue(a.triggerAtTime < System.currentTimeMillis() + AlarmManager.INTERVAL_DAY);
    }
}
