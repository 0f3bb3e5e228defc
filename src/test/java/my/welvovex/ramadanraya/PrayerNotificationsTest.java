/*
 * Tests prayer alarms, the daily quote and GCM pushes end to end under Robolectric, reading
 * results from the shadow AlarmManager, the shadow NotificationManager and the "Notification"
 * history list in TinyDB. Most tests begin with setUpAndGoHome, which leaves every switch on, puts
 * the device in Shah Alam at 10:00 and waits for Home; alarms(action, solat) then finds scheduled
 * alarms by intent action and "SolatName" extra. fire triggers one alarm and runServices drains
 * every service the app started. Each live service instance stays in the running map until it
 * stops itself, so a later start reaches the same instance. The default time zone is restored
 * after each test because clockAt replaces it.
 */
package my.welvovex.ramadanraya;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.*;

import my.welvovex.ramadanraya.service.gcm.PushListenerService;
import my.welvovex.ramadanraya.ui.ConfigureNotification;
import my.welvovex.ramadanraya.ui.MainActivity;
import my.welvovex.ramadanraya.ui.SplashActivity;
import my.welvovex.ramadanraya.ui.model.UserPreferences;
import my.welvovex.ramadanraya.util.TinyDB;

import static java.nio.charset.StandardCharsets.UTF_8;
import static my.welvovex.ramadanraya.PrayerTimesTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Prayer alarms, the daily quote, push messages and the notifications tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrayerTimesTest.Places.class)
public class PrayerNotificationsTest {

    /**
     * The default zone as the test began, put back in clock() because clockAt swaps in a shifted
     * zone.
     */
    private final TimeZone zone = TimeZone.getDefault();
    /**
     * Live service controllers keyed by class name. The map lives for one test, so a service that
     * has not stopped itself gets further startCommand calls instead of a second create.
     */
    private final Map<String, ServiceController<? extends Service>> running = new HashMap<>();

    @Before
    public void backend() throws Exception {
        AppDriver.startBackend();
    }

    @After
    public void clock() {
        TimeZone.setDefault(zone);
    }

    /** The notification setup as a new user leaves it (every switch on), then Home at Shah Alam at 10:00. */
    private MainActivity setUpAndGoHome(String... shown) throws Exception {
        // The clock is set before the setup and Home run, so the schedule they build starts from
        // 10:00, where Zohor is the next prayer.
        clockAt(10, 0);
        // Teruskan is tapped without flipping anything, so every switch stays on.
        ConfigureNotification setup = AppDriver.launch(ConfigureNotification.class, new Intent()).get();
        AppDriver.tap(AppDriver.withText(setup.getWindow().getDecorView(), "Teruskan"));
        // The location must be set before Home launches so that its first lookup resolves Shah
        // Alam, Selangor.
        locate(3.07, 101.52, "Shah Alam", "Selangor");
        return home(shown);
    }

    /** What the settings screen stores when the user turns these switches off. */
    private void switchOffAsarAzanAndQuote() {
        TinyDB tinyDB = new TinyDB(app());
        // Read-modify-write of the whole stored object: only the three flags change and every
        // other field keeps its stored value.
        UserPreferences preferences = (UserPreferences) tinyDB.getObject("UserPreferences", UserPreferences.class);
        preferences.setIS_ASAR_ALARM(false);
        preferences.setIS_AZAN_ALARM(false);
        preferences.setIS_MUTIARAKATA_ALARM(false);
        tinyDB.putObject("UserPreferences", preferences);
    }

    private AlarmManager alarms() {
        return (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
    }

    /** The alarms set with this action (and prayer name), earliest first. */
    private List<ScheduledAlarm> alarms(String action, String solat) {
        List<ScheduledAlarm> found = new ArrayList<>();
        // All scheduled alarms are scanned and kept when both the action and, if given, the prayer
        // name match.
        for (ScheduledAlarm alarm : shadowOf(alarms()).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // A null solat skips the prayer-name check, which is how the quote alarm is looked up.
            if (action.equals(intent.getAction()) && (solat == null || solat.equals(intent.getStringExtra("SolatName")))) found.add(alarm);
        }
        // Sorted by trigger time, so get(0) is the earliest. For the two Asar azan alarms, index 0
        // is the nearer one and index 1 falls a day later.
        found.sort((a, b) -> Long.compare(a.triggerAtTime, b.triggerAtTime));
        return found;
    }

    /** Fires the alarm, then runs the services the app starts, as Android does (each created once). */
    private void fire(ScheduledAlarm alarm) throws Exception {
        shadowOf(alarms()).fireAlarm(alarm);
        // Idling the main looper lets the alarm's receiver run, and it queues the services that
        // runServices then drains.
        shadowOf(Looper.getMainLooper()).idle();
        runServices();
    }

    private void runServices() throws Exception {
        // The loop pulls started-service intents until none remain, so a service started while
        // another is handling its command is run in the same pass.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            String name = intent.getComponent().getClassName();
            // A service is created only on its first start; later starts reuse the controller kept
            // in running.
            if (!running.containsKey(name)) running.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create());
            // Delivers the intent with flags 0 and start id 1.
            running.get(name).withIntent(intent).startCommand(0, 1);
            // Once a service stops itself it is destroyed and forgotten, so its next start creates
            // a fresh instance, as Android would.
            if (shadowOf(running.get(name).get()).isStoppedBySelf()) running.remove(name).destroy();
        }
        // A final idle lets work the services posted to the main thread, such as notifications,
        // take effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Notification posted(int id) {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    private static String text(Notification n) {
        // Gives "title: text". String.valueOf turns a missing title into "null" rather than
        // throwing.
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)) + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT);
    }

    private String lastInHistory() {
        // Entries are appended, so the newest entry is the last in the list.
        List<Object> history = new TinyDB(app()).getListObject("Notification", my.welvovex.ramadanraya.ui.model.Notification.class);
        return ((my.welvovex.ramadanraya.ui.model.Notification) history.get(history.size() - 1)).getContent();
    }

    /** A GCM message arriving, as Play services hands it to the app's listener. */
    private void push(String message) throws Exception {
        // The explicit class sends the RECEIVE intent straight to PushListenerService.
        Intent received = new Intent("com.google.android.c2dm.intent.RECEIVE").setClass(app(), PushListenerService.class);
        // The message extra becomes the notification text, as the push test checks.
        app().startService(received.putExtra("from", "000000000000").putExtra("message", message));
        runServices();
    }

    @Test
    public void prayerAlarmsRemindAndCallTheAzan() throws Exception {
        setUpAndGoHome("Waktu Zohor");
        // Only the earliest Asar reminder is needed; the azan list is kept whole to check both of
        // its entries.
        ScheduledAlarm reminder = alarms("alarm", "Asar").get(0);
        List<ScheduledAlarm> azan = alarms("azan", "Asar");
        assertEquals(2, azan.size());
        // The azan comes 15 minutes after its reminder: 15 × 60 × 1000 = 900000 ms.
        assertEquals(15 * 60 * 1000L, azan.get(0).triggerAtTime - reminder.triggerAtTime);
        // The second azan is exactly one day after the first.
        assertEquals(AlarmManager.INTERVAL_DAY, azan.get(1).triggerAtTime - azan.get(0).triggerAtTime);
        // At 10:00 Subuh has passed, so it has no reminder, and Shuruk and Imsak get no azan at
        // all.
        assertTrue(alarms("alarm", "Subuh").isEmpty() && alarms("azan", "Shuruk").isEmpty() && alarms("azan", "Imsak").isEmpty());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(azan.get(0).triggerAtTime);
        // %tI:%tM %Tp renders the trigger as, for example, "03:45 PM", the same shape as the
        // feed's 12-hour time.
        assertEquals(jakim("today", "SGR01", "asar"), String.format("%1$tI:%1$tM %1$Tp", at));

        fire(reminder);
        // Prayer reminders and the azan both post under notification id 0.
        assertEquals("Waktu Solat: Lima belas minit lagi waktu Asar", text(posted(0)));
        assertEquals("Lima belas minit lagi waktu Asar", lastInHistory());
        fire(azan.get(0));
        assertEquals("Azan: Telah masuk waktu Asar di Shah Alam, Selangor", text(posted(0)));
        // With the azan switch on, the azan carries the app's raw azan sound.
        assertEquals(Uri.parse("android.resource://" + app().getPackageName() + "/" + R.raw.azan_tak_tekbir), posted(0).sound);
        assertEquals("Telah masuk waktu Asar di Shah Alam, Selangor", lastInHistory());
    }

    @Test
    public void switchesTurnedOffSilenceTheirAlarmsWhileTheServicesRun() throws Exception {
        setUpAndGoHome("Waktu Zohor");
        fire(alarms("alarm", "Zohor").get(0));
        fire(alarms("mutiara_kata", null).get(0));
        // Waits for the quote (id 3) before the switches change, so that posting does not land
        // after the cancel below.
        AppDriver.runUntil(() -> posted(3) != null, 10000);
        switchOffAsarAzanAndQuote();
        ((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();

        fire(alarms("alarm", "Asar").get(0));
        fire(alarms("azan", "Asar").get(0));
        // With Asar off, neither its reminder nor its azan posts or adds to history, so the last
        // entry is still the Zohor reminder.
        assertNull(posted(0));
        assertEquals("Lima belas minit lagi waktu Zohor", lastInHistory());
        fire(alarms("azan", "Maghrib").get(0));
        // Maghrib still gets its notification, but with the azan switched off it uses the default
        // notification sound instead.
        assertEquals("Azan: Telah masuk waktu Maghrib di Shah Alam, Selangor", text(posted(0)));
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), posted(0).sound);
        fire(alarms("mutiara_kata", null).get(0));
        // A condition that is never met just lets the full 2000 pass, giving the quote service
        // time to post if it were going to.
        AppDriver.runUntil(() -> false, 2000);
        assertNull(posted(3));
    }

    @Test
    public void azanAfterMovingToAnotherZoneNamesTheNewPlace() throws Exception {
        MainActivity main = setUpAndGoHome("Shah Alam, Selangor", "Waktu Zohor");
        locate(1.55, 110.34, "Kuching", "Sarawak");
        // Tapping the place reloads Home with the new location.
        AppDriver.tap(main.findViewById(R.id.tv_place));
        showing(main, "Kuching, Sarawak", jakim("today", "SWK08", "zohor"));
        // The earliest Asar azan now names Kuching, so the place is read when the azan fires.
        fire(alarms("azan", "Asar").get(0));
        assertEquals("Azan: Telah masuk waktu Asar di Kuching, Sarawak", text(posted(0)));
    }

    @Test
    public void dailyQuoteOpensTheSplashWithThatQuote() throws Exception {
        setUpAndGoHome("Waktu Zohor");
        ScheduledAlarm daily = alarms("mutiara_kata", null).get(0);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(daily.triggerAtTime);
        // The daily quote is due at 08:00 and repeats every day.
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(AlarmManager.INTERVAL_DAY, daily.interval);

        fire(daily);
        AppDriver.runUntil(() -> posted(3) != null, 10000);
        Notification quote = posted(3);
        String said = quote.extras.getCharSequence(Notification.EXTRA_TEXT).toString(), source = null;
        assertEquals("Syukur Selalu: " + said, text(quote));
        // The quote list is fetched from the local backend, and the source whose text equals the
        // shown quote is kept for the splash check.
        try (InputStreamReader in = new InputStreamReader(new URL(app().getString(R.string.local_api_url) + "api/activity").openStream(), UTF_8)) {
            for (JsonElement e : new JsonParser().parse(in).getAsJsonArray()) {
                if (said.equals(e.getAsJsonObject().get("text").getAsString())) source = e.getAsJsonObject().get("source").getAsString();
            }
        }
        assertNotNull(said, source);

        fire(alarms("alarm", "Asar").get(0)); // a prayer reminder comes before the quote is tapped
        assertNotEquals("the reminder's tap (whose extras would replace the quote's) is its own", quote.contentIntent, posted(0).contentIntent);
        quote.contentIntent.send();
        Intent opened = AppDriver.nextStarted(1000);
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        // The splash shows the quote in double quotes, together with its source.
        showing(AppDriver.launch(SplashActivity.class, opened).get(), "\"" + said + "\"", source);
    }

    @Test
    public void pushMessageIsShownKeptAndOpensTheApp() throws Exception {
        // No setup runs first; a push alone posts under id 0 with the app name as title.
        push("Selamat berbuka puasa");
        assertEquals("Ramadan Raya: Selamat berbuka puasa", text(posted(0)));
        assertEquals("Selamat berbuka puasa", lastInHistory());
        posted(0).contentIntent.send();
        Intent opened = AppDriver.nextStarted(1000);
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void notificationsTabShowsNewestFiveThenThreeMorePerTap() throws Exception {
        // Nine pushes are stored before Home opens, so "Pesanan 9" is the newest.
        for (int i = 1; i <= 9; i++) push("Pesanan " + i);
        MainActivity main = setUpAndGoHome("Waktu Zohor");
        AppDriver.tap(AppDriver.withText(main.getWindow().getDecorView(), "Notifikasi"));
        // The tab first shows 5 rows, then each "Lihat lagi" tap adds up to three more: 5, then 8,
        // then 9, because only nine exist.
        for (int shown : new int[]{5, 8, 9}) {
            if (shown > 5) AppDriver.tap(AppDriver.withText(main.getWindow().getDecorView(), "Lihat lagi"));
            AppDriver.runUntil(() -> ((RecyclerView) main.findViewById(R.id.recycle)).getChildCount() == shown, 5000);
            RecyclerView list = main.findViewById(R.id.recycle);
            assertEquals(shown, list.getChildCount());
            for (int row = 0; row < shown; row++) {
                // Newest first: row r shows "Pesanan " + (9 − r), for example row 2 shows Pesanan
                // 7.
                assertEquals("Pesanan " + (9 - row), ((TextView) list.getChildAt(row).findViewById(R.id.notification_text)).getText().toString());
            }
        }
        // With all nine shown, the "Lihat lagi" button is gone.
        assertNull("nothing more to load", AppDriver.withText(main.getWindow().getDecorView(), "Lihat lagi"));

        // The tab looked up the mosque nearest the stored place: a reminder listed since then names it.
        fire(alarms("alarm", "Asar").get(0));
        // Leaving the tab and opening it again makes the list reload with the reminder just fired.
        AppDriver.tap(AppDriver.withText(main.getWindow().getDecorView(), "Utama"));
        // A condition that is never met lets 500 pass between the two taps.
        AppDriver.runUntil(() -> false, 500);
        AppDriver.tap(AppDriver.withText(main.getWindow().getDecorView(), "Notifikasi"));
        assertTrue(AppDriver.runUntil(() -> main.findViewById(R.id.recycle) != null
                && AppDriver.withText(main.findViewById(R.id.recycle), "Lima belas minit lagi waktu Asar") != null, 5000));
        View reminder = ((RecyclerView) main.findViewById(R.id.recycle)).getChildAt(0);
        // The newest row lists the reminder text, then the nearest-mosque label and name, in that
        // order.
        assertEquals(Arrays.asList("Lima belas minit lagi waktu Asar", "Masjid terdekat: ", "Masjid Sultan Salahuddin Abdul Aziz Shah"),
                AppDriver.texts(reminder).subList(0, 3));
    }
}
