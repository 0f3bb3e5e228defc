package my.welvovex.ramadanraya;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import my.welvovex.ramadanraya.service.gcm.PushListenerService;
import my.welvovex.ramadanraya.ui.ConfigureNotification;
import my.welvovex.ramadanraya.ui.MainActivity;
import my.welvovex.ramadanraya.ui.SplashActivity;
import my.welvovex.ramadanraya.ui.model.UserPreferences;
import my.welvovex.ramadanraya.util.TinyDB;

import static java.nio.charset.StandardCharsets.UTF_8;
import static my.welvovex.ramadanraya.PrayerTimesTest.clockAt;
import static my.welvovex.ramadanraya.PrayerTimesTest.get;
import static my.welvovex.ramadanraya.PrayerTimesTest.home;
import static my.welvovex.ramadanraya.PrayerTimesTest.jakim;
import static my.welvovex.ramadanraya.PrayerTimesTest.locate;
import static my.welvovex.ramadanraya.PrayerTimesTest.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Prayer alarms, the daily quote, push messages and the notifications tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrayerTimesTest.Places.class)
public class PrayerNotificationsTest {

    private final TimeZone zone = TimeZone.getDefault();
    private final Map<String, ServiceController<? extends Service>> running = new HashMap<>();
    private Context app;

    @Before
    public void backend() throws Exception {
        AppDriver.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void clock() {
        TimeZone.setDefault(zone);
    }

    /** The notification setup as a new user leaves it (every switch on), then Home at Shah Alam. */
    private MainActivity setUpAndGoHome(String... shown) throws Exception {
        ConfigureNotification setup = AppDriver.launch(ConfigureNotification.class, new Intent()).get();
        AppDriver.tap(AppDriver.withText(setup.getWindow().getDecorView(), "Teruskan"));
        locate(3.07, 101.52, "Shah Alam", "Selangor");
        return home(shown);
    }

    /** What the settings screen stores when the user flips switches there. */
    private void switches(boolean asar, boolean azan, boolean quote) {
        TinyDB tinyDB = new TinyDB(app);
        UserPreferences preferences = (UserPreferences) tinyDB.getObject("UserPreferences", UserPreferences.class);
        preferences.setIS_ASAR_ALARM(asar);
        preferences.setIS_AZAN_ALARM(azan);
        preferences.setIS_MUTIARAKATA_ALARM(quote);
        tinyDB.putObject("UserPreferences", preferences);
    }

    private AlarmManager alarms() {
        return (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    }

    /** The alarms set with this action and prayer name, earliest first. */
    private List<ScheduledAlarm> alarms(String action, String solat) {
        List<ScheduledAlarm> found = new ArrayList<>();
        for (ScheduledAlarm alarm : shadowOf(alarms()).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (action.equals(intent.getAction()) && (solat == null || solat.equals(intent.getStringExtra("SolatName")))) found.add(alarm);
        }
        found.sort((a, b) -> Long.compare(a.triggerAtTime, b.triggerAtTime));
        return found;
    }

    /** Fires the alarm, then runs the services the app starts as Android does (created once). */
    private void fire(ScheduledAlarm alarm) throws Exception {
        shadowOf(alarms()).fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        runServices();
    }

    private void runServices() throws Exception {
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = running.get(name);
            if (service == null) {
                service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                running.put(name, service);
            }
            service.withIntent(intent).startCommand(0, 1);
            if (shadowOf(service.get()).isStoppedBySelf()) running.remove(name).destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Notification posted(int id) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    private static String text(Notification n, String key) {
        return String.valueOf(n.extras.getCharSequence(key));
    }

    private String lastInHistory() {
        List<Object> history = new TinyDB(app).getListObject("Notification", my.welvovex.ramadanraya.ui.model.Notification.class);
        return history.isEmpty() ? null : ((my.welvovex.ramadanraya.ui.model.Notification) history.get(history.size() - 1)).getContent();
    }

    private void push(String message) throws Exception {
        Intent received = new Intent("com.google.android.c2dm.intent.RECEIVE").setClass(app, PushListenerService.class);
        app.startService(received.putExtra("from", "000000000000").putExtra("message", message));
        runServices();
    }

    @Test
    public void prayerAlarmsRemindAndCallTheAzan() throws Exception {
        clockAt(10, 0);
        JsonObject today = jakim("today", "SGR01");
        setUpAndGoHome("Waktu Zohor");
        ScheduledAlarm reminder = alarms("alarm", "Asar").get(0);
        List<ScheduledAlarm> azan = alarms("azan", "Asar");
        assertEquals(2, azan.size());
        assertEquals(15 * 60 * 1000L, azan.get(0).triggerAtTime - reminder.triggerAtTime);
        assertEquals(AlarmManager.INTERVAL_DAY, azan.get(1).triggerAtTime - azan.get(0).triggerAtTime);
        assertTrue(alarms("alarm", "Subuh").isEmpty() && alarms("azan", "Shuruk").isEmpty() && alarms("azan", "Imsak").isEmpty());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(azan.get(0).triggerAtTime);
        assertEquals(get(today, "asar"), String.format("%1$tI:%1$tM %1$Tp", at));

        fire(reminder);
        assertEquals("Waktu Solat", text(posted(0), Notification.EXTRA_TITLE));
        assertEquals("Lima belas minit lagi waktu Asar", text(posted(0), Notification.EXTRA_TEXT));
        assertEquals("Lima belas minit lagi waktu Asar", lastInHistory());
        fire(azan.get(0));
        assertEquals("Azan", text(posted(0), Notification.EXTRA_TITLE));
        assertEquals("Telah masuk waktu Asar di Shah Alam, Selangor", text(posted(0), Notification.EXTRA_TEXT));
        assertEquals(Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.azan_tak_tekbir), posted(0).sound);
        assertEquals("Telah masuk waktu Asar di Shah Alam, Selangor", lastInHistory());
    }

    @Test
    public void switchesTurnedOffSilenceTheirAlarmsWhileTheServicesRun() throws Exception {
        clockAt(10, 0);
        setUpAndGoHome("Waktu Zohor");
        fire(alarms("alarm", "Zohor").get(0));
        fire(alarms("mutiara_kata", null).get(0));
        AppDriver.runUntil(() -> posted(3) != null, 10000);
        switches(false, false, false);
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();

        fire(alarms("alarm", "Asar").get(0));
        fire(alarms("azan", "Asar").get(0));
        assertNull(posted(0));
        assertEquals("Lima belas minit lagi waktu Zohor", lastInHistory());
        fire(alarms("azan", "Maghrib").get(0));
        assertEquals("Telah masuk waktu Maghrib di Shah Alam, Selangor", text(posted(0), Notification.EXTRA_TEXT));
        assertEquals(android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_NOTIFICATION), posted(0).sound);
        fire(alarms("mutiara_kata", null).get(0));
        AppDriver.runUntil(() -> false, 2000);
        assertNull(posted(3));
    }

    @Test
    public void azanAfterMovingToAnotherZoneNamesTheNewPlace() throws Exception {
        clockAt(10, 0);
        MainActivity main = setUpAndGoHome("Shah Alam, Selangor", "Waktu Zohor");
        locate(1.55, 110.34, "Kuching", "Sarawak");
        AppDriver.tap(main.findViewById(R.id.tv_place));
        showing(main, "Kuching, Sarawak", get(jakim("today", "SWK08"), "zohor"));
        fire(alarms("azan", "Asar").get(0));
        assertEquals("Telah masuk waktu Asar di Kuching, Sarawak", text(posted(0), Notification.EXTRA_TEXT));
    }

    @Test
    public void dailyQuoteOpensTheSplashWithThatQuote() throws Exception {
        clockAt(10, 0);
        setUpAndGoHome("Waktu Zohor");
        ScheduledAlarm daily = alarms("mutiara_kata", null).get(0);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(daily.triggerAtTime);
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(AlarmManager.INTERVAL_DAY, daily.interval);

        fire(daily);
        AppDriver.runUntil(() -> posted(3) != null, 10000);
        Notification quote = posted(3);
        assertEquals("Syukur Selalu", text(quote, Notification.EXTRA_TITLE));
        String said = text(quote, Notification.EXTRA_TEXT), source = null;
        try (Reader in = new InputStreamReader(new URL(app.getString(R.string.local_api_url) + "api/activity").openStream(), UTF_8)) {
            for (JsonElement e : new JsonParser().parse(in).getAsJsonArray()) {
                if (said.equals(e.getAsJsonObject().get("text").getAsString())) source = e.getAsJsonObject().get("source").getAsString();
            }
        }
        assertNotNull(said, source);

        fire(alarms("alarm", "Asar").get(0)); // a prayer reminder arrives before the quote is tapped
        assertNotEquals("the reminder's tap (whose extras would replace the quote's) is its own", quote.contentIntent, posted(0).contentIntent);
        quote.contentIntent.send();
        Intent opened = AppDriver.nextStarted(1000);
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        SplashActivity splash = AppDriver.launch(SplashActivity.class, opened).get();
        showing(splash, "\"" + said + "\"", source);
    }

    @Test
    public void pushMessageIsShownKeptAndOpensTheApp() throws Exception {
        push("Selamat berbuka puasa");
        Notification shown = posted(0);
        assertEquals("Ramadan Raya", text(shown, Notification.EXTRA_TITLE));
        assertEquals("Selamat berbuka puasa", text(shown, Notification.EXTRA_TEXT));
        assertEquals("Selamat berbuka puasa", lastInHistory());
        shown.contentIntent.send();
        Intent opened = AppDriver.nextStarted(1000);
        assertNotNull("a tap opens a screen", opened);
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void notificationsTabShowsNewestFiveThenThreeMorePerTap() throws Exception {
        for (int i = 1; i <= 9; i++) push("Pesanan " + i);
        clockAt(10, 0);
        MainActivity main = setUpAndGoHome("Waktu Zohor");
        AppDriver.tap(AppDriver.withText(main.getWindow().getDecorView(), "Notifikasi"));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.recycle);
        assertEquals(rows("Pesanan 9", "Pesanan 5"), shownRows(list));
        AppDriver.tap(AppDriver.withText(main.getWindow().getDecorView(), "Lihat lagi"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(rows("Pesanan 9", "Pesanan 2"), shownRows(list));
        AppDriver.tap(AppDriver.withText(main.getWindow().getDecorView(), "Lihat lagi"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(rows("Pesanan 9", "Pesanan 1"), shownRows(list));
        assertNull("no more to load", AppDriver.withText(main.getWindow().getDecorView(), "Lihat lagi"));
    }

    private static List<String> rows(String first, String last) {
        List<String> rows = new ArrayList<>();
        for (int i = Integer.parseInt(first.substring(8)); i >= Integer.parseInt(last.substring(8)); i--) rows.add("Pesanan " + i);
        return rows;
    }

    private static List<String> shownRows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.notification_text)).getText().toString());
        }
        return rows;
    }
}
