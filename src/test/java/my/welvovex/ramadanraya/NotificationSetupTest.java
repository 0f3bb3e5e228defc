/*
 * Runs the notification setup screen under Robolectric, flips switches by their visible labels and
 * taps "Teruskan", then checks what was stored and scheduled. The setUp helper drives the screen,
 * asserts that MainActivity is started next and that the skip flag is set, and returns the
 * UserPreferences read back from TinyDB. Each test then checks which flags ended up false. Every
 * switch starts on, so a clicked switch is stored as false and the others stay true.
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
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

import my.welvovex.ramadanraya.ui.ConfigureNotification;
import my.welvovex.ramadanraya.ui.MainActivity;
import my.welvovex.ramadanraya.ui.model.UserPreferences;
import my.welvovex.ramadanraya.util.TinyDB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ConfigureNotification, opened by the login screen with a plain intent. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSetupTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so every test starts with AppDriver.startBackend already called.
     */
    @Before
    public void backend() throws Exception {
        AppDriver.startBackend();
    }

    /** Flips the named switches, then taps "Teruskan"; returns what was stored. */
    private UserPreferences setUp(String... switches) throws Exception {
        View screen = AppDriver.launch(ConfigureNotification.class, new Intent(app, ConfigureNotification.class)).get()
                .getWindow().getDecorView();
        // Each label is clicked exactly once; naming the same switch twice would flip it back on.
        for (String name : switches) AppDriver.withText(screen, name).performClick();
        AppDriver.tap(AppDriver.withText(screen, "Teruskan"));
        // The setup flow counts as finished only if the next activity started is MainActivity.
        assertEquals(MainActivity.class.getName(), AppDriver.nextStarted(5000).getComponent().getClassName());
        // The stored skip flag marks the screen as done, so it is not offered again.
        assertTrue(new TinyDB(app).getBoolean("skipConfigureNotification"));
        // A fresh TinyDB reads the same store the screen wrote to, so this returns what was saved,
        // not an object held by the screen.
        return (UserPreferences) new TinyDB(app).getObject("UserPreferences", UserPreferences.class);
    }

    @Test
    public void theChosenRemindersAreStoredAndTheDailyQuoteIsScheduled() throws Exception {
        // Only the TV switch is flipped, so TV is the only reminder stored as off.
        UserPreferences stored = setUp("Rancangan TV");
        assertFalse(stored.IS_TVPROGRAM_ALARM());
        assertTrue(stored.IS_SUBUH_ALARM() && stored.IS_ISYAK_ALARM() && stored.IS_AZAN_ALARM() && stored.IS_MUTIARAKATA_ALARM());

        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // Exactly one alarm is scheduled, the daily quote. The setup screen alone schedules no
        // prayer alarms.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm quote = alarms.getNextScheduledAlarm();
        assertEquals("mutiara_kata", shadowOf(quote.operation).getSavedIntent().getAction());
        assertEquals(AlarmManager.INTERVAL_DAY, quote.interval);
        // Read in the default zone, the trigger hour is 8. Because it must also lie after now, a
        // run after 08:00 sees the first quote scheduled for the next day.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(quote.triggerAtTime);
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertTrue(quote.triggerAtTime > System.currentTimeMillis());
    }

    @Test
    public void thePrayerSwitchTurnsEveryPrayerAndTheAzanOffButNotTheOthers() throws Exception {
        // "Waktu solat" turns off all seven prayer times and the azan at once, "Mutiara kata"
        // turns off the quote, and the TV switch is left on.
        UserPreferences stored = setUp("Waktu solat", "Mutiara kata");
        assertFalse(stored.IS_IMSAK_ALARM() || stored.IS_SUBUH_ALARM() || stored.IS_SYURUK_ALARM() || stored.IS_ZOHOR_ALARM()
                || stored.IS_ASAR_ALARM() || stored.IS_MAGHRIB_ALARM() || stored.IS_ISYAK_ALARM() || stored.IS_AZAN_ALARM());
        assertFalse(stored.IS_MUTIARAKATA_ALARM());
        assertTrue(stored.IS_TVPROGRAM_ALARM());
    }
}
