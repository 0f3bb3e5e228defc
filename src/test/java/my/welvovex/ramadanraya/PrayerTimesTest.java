/*
 * Checks the home tab's next-prayer panel, the manual state, zone and place pickers, and the
 * WaktuSolatActivity details screen against the prayer-time feed, and provides static helpers that
 * PrayerNotificationsTest imports. The Places shadow replaces Geocoder.getFromLocation, so each
 * test decides which address a location resolves to. locate sets both the GPS location and that
 * answer, clockAt moves the device clock by replacing the default time zone, and jakim reads the
 * expected time from the feed at jakim_api_url. showing polls the view tree for the wanted texts
 * and pick answers the list dialog on screen, so tests read as user steps. Places.found is static
 * and clockAt's zone is global, so backend() and clock() reset them around every test.
 */
package my.welvovex.ramadanraya;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.*;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.widget.*;

import com.google.gson.JsonParser;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.io.InputStreamReader;
import java.net.URL;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

import my.welvovex.ramadanraya.ui.MainActivity;
import my.welvovex.ramadanraya.ui.WaktuSolatActivity;
import my.welvovex.ramadanraya.util.TinyDB;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Prayer times on the home tab (the device's place or a zone picked by hand) and the details screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrayerTimesTest.Places.class)
public class PrayerTimesTest {

    /** The geocoder names the device's place as the test says. */
    @Implements(Geocoder.class)
    public static class Places {
        /**
         * Static and so shared across tests; an empty list means the geocoder finds no address.
         */
        static List<Address> found = Collections.emptyList();

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            // Ignores the coordinates and the max count and always returns what the test set.
            return found;
        }
    }

    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void backend() throws Exception {
        AppDriver.startBackend();
        // Cleared so that an address set by an earlier test does not leak into this one.
        Places.found = Collections.emptyList();
    }

    @After
    public void clock() {
        TimeZone.setDefault(zone);
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The device clock reads hour:minute on today's Malaysian date (the backend's "today"). */
    static void clockAt(int hour, int minute) {
        // Takes today's date at UTC+8, then encodes that wall time as if it were UTC. hour plus
        // plusMinutes lets minute go out of range: hour 20 with minute -5 gives 19:55.
        long wall = LocalDate.now(ZoneOffset.ofHours(8)).atTime(hour, 0).plusMinutes(minute).toEpochSecond(ZoneOffset.UTC) * 1000;
        // The gap between that wall time and now becomes the zone's raw offset, so local time
        // reads the requested hour and minute and then moves on in real time.
        TimeZone.setDefault(new SimpleTimeZone((int) (wall - System.currentTimeMillis()), "device"));
    }

    /** GPS on at lat,lng; the geocoder gives locality and state (no address when locality is null). */
    static void locate(double lat, double lng, String locality, String state) {
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // The provider is enabled and given a last known location.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.getDefault());
        address.setLocality(locality);
        address.setAdminArea(state);
        // A null locality yields no address at all, the case where the app cannot name the place.
        Places.found = locality == null ? Collections.emptyList() : Collections.singletonList(address);
    }

    /** One time of the zone's day ("today"/"tomorrow") as the prayer-time feed answers it. */
    static String jakim(String day, String zone, String time) throws Exception {
        // Asks for the 12-hour format so the values compare directly with what the screens
        // display.
        URL url = new URL(app().getString(R.string.jakim_api_url) + day + ".json?zone=" + zone + "&format=12-hour");
        try (InputStreamReader in = new InputStreamReader(url.openStream(), UTF_8)) {
            // Returns one field, such as "zohor", of the response's prayer_time object.
            return new JsonParser().parse(in).getAsJsonObject().getAsJsonObject("prayer_time").get(time).getAsString();
        }
    }

    static List<String> texts(Activity activity) {
        return AppDriver.texts(activity.getWindow().getDecorView());
    }

    /** MainActivity on its home tab, run until the home panel shows the texts. */
    static MainActivity home(String... shown) throws Exception {
        MainActivity main = AppDriver.launch(MainActivity.class, new Intent()).get();
        showing(main, shown);
        return main;
    }

    static void showing(Activity activity, String... shown) throws Exception {
        List<String> wanted = Arrays.asList(shown);
        // Polls for up to 15000 until every wanted text is on screen.
        AppDriver.runUntil(() -> texts(activity).containsAll(wanted), 15000);
        // Checked again after polling, and on failure the message lists the texts that were
        // actually shown.
        assertTrue(texts(activity) + " shows " + wanted, texts(activity).containsAll(wanted));
    }

    /** Taps the item of the list dialog showing now, after checking its title. */
    static void pick(String title, String item) throws Exception {
        AppDriver.runUntil(() -> ShadowDialog.getLatestDialog() != null, 15000);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checking the title confirms the dialog is at the expected step (state, district or
        // place).
        assertNotNull(title, AppDriver.withText(dialog.getWindow().getDecorView(), title));
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getCount(); i++) {
            // Items are compared by their string form against the visible label.
            if (item.equals(String.valueOf(list.getItemAtPosition(i)))) {
                // Clicks by position with no row view, using the position as the id.
                list.performItemClick(null, i, i);
                return;
            }
        }
        fail(item + " is not offered under " + title);
    }

    /** Taps the home panel: the details screen Home asks for, its result to come back to Home. */
    static Intent tapPanel(MainActivity main) {
        AppDriver.tap(main.findViewById(R.id.tv_next_waktu_solat));
        // Home starts the details for a result, so the test can later deliver that result back to
        // it.
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(WaktuSolatActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void homeShowsTheNextPrayerWhereTheDeviceIs() throws Exception {
        clockAt(10, 0);
        locate(3.07, 101.52, "Shah Alam", "Selangor");
        // " j " and " lagi" are parts of the countdown to the next prayer.
        MainActivity main = home("Shah Alam, Selangor", "Waktu Zohor", jakim("today", "SGR01", "zohor"), " j ", " lagi");
        // The zone code is stored in lower case.
        assertEquals("sgr01", new TinyDB(app()).getString("waktu_solat_code"));

        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, asked.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Reports the grant to the activity as the system would after the permission dialog.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Location permission has now been granted.", ShadowToast.getTextOfLatestToast());

        // A later fix the geocoder has no address for keeps the zone found before.
        locate(2.30, 101.50, null, null);
        // Tapping the place reloads Home with the new location.
        AppDriver.tap(main.findViewById(R.id.tv_place));
        showing(main, "Shah Alam, Selangor", "Waktu Zohor", jakim("today", "SGR01", "zohor"));
    }

    @Test
    public void afterIsyakAnotherZoneShowsTomorrowsImsak() throws Exception {
        // At 23:00 Isyak has passed, so the next time shown is tomorrow's Imsak.
        clockAt(23, 0);
        locate(1.55, 110.34, "Kuching", "Sarawak");
        String imsak = jakim("tomorrow", "SWK08", "imsak");
        // The two zones' Imsak times must differ, or the check could not tell which zone was used.
        assertNotEquals(jakim("tomorrow", "SGR01", "imsak"), imsak);
        MainActivity main = home("Kuching, Sarawak", "Waktu Imsak", imsak);
        assertEquals("swk08", new TinyDB(app()).getString("waktu_solat_code"));

        clockAt(10, 0); // the next morning, as far as the app can tell: the feed's day before Isyak
        // The same tap reloads Home at 10:00, where Zohor is next.
        AppDriver.tap(main.findViewById(R.id.tv_place));
        showing(main, "Waktu Zohor", jakim("today", "SWK08", "zohor"));
    }

    @Test
    public void anUnknownPlaceIsPickedByStateZoneAndPlace() throws Exception {
        clockAt(10, 0);
        // Without an address the app cannot find a zone, so the user is asked for the state first.
        locate(3.04, 101.45, null, null);
        MainActivity main = AppDriver.launch(MainActivity.class, new Intent()).get();
        pick("Sila pilih negeri", "Selangor");
        pick("Sila pilih daerah", "Sabak Bernam, Kuala Selangor, Klang, Kuala Langat");
        pick("Sila pilih tempat", "Klang");
        showing(main, "Klang, Selangor", "Waktu Zohor", jakim("today", "SGR02", "zohor"));
    }

    @Test
    public void aStateWithAnUnnamedZoneStillOffersItsZones() throws Exception {
        clockAt(10, 0);
        locate(6.13, 102.24, "Kota Bharu", "Kelantan"); // spelt "kota bahru" in the zone table
        MainActivity main = AppDriver.launch(MainActivity.class, new Intent()).get();
        // Kelantan is known from the address, so the state step is skipped and the pick starts at
        // the district.
        pick("Sila pilih daerah", "Jeli, Gua Musang, Mukim Galas, Bertam");
        pick("Sila pilih tempat", "Gua Musang");
        showing(main, "Gua Musang, Kelantan", jakim("today", "KTN03", "zohor"));
    }

    @Test
    public void detailsShowTheDayAndReturnOkAfterAZoneChange() throws Exception {
        clockAt(10, 0);
        locate(3.07, 101.52, "Shah Alam", "Selangor");
        MainActivity main = home("Waktu Zohor");
        Intent panel = tapPanel(main);
        WaktuSolatActivity details = AppDriver.launch(WaktuSolatActivity.class, panel).get();
        // The details list every one of the day's seven times for the zone.
        for (String time : new String[]{"imsak", "subuh", "syuruk", "zohor", "asar", "maghrib", "isyak"}) {
            assertTrue(time, texts(details).contains(jakim("today", "SGR01", time)));
        }
        showing(details, "Shah Alam, Selangor", "Zohor - ", " lagi",
                DateTimeFormatter.ofPattern("EEEE, dd MMMM yyyy", new Locale("ms", "MY")).format(LocalDate.now(ZoneOffset.ofHours(8))));
        // The next prayer, Zohor, is drawn in the primary colour, while later ones such as Asar
        // stay black.
        assertEquals(ContextCompat.getColor(details, R.color.primary), ((TextView) details.findViewById(R.id.tv_name_zohor)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(details, R.color.black), ((TextView) details.findViewById(R.id.tv_name_asar)).getCurrentTextColor());
        String hijri = ((TextView) details.findViewById(R.id.date_current_calendar_islam)).getText().toString();
        assertTrue(hijri, hijri.matches("\\d{1,2} [A-Z][a-z]+ 14\\d\\d H") && !hijri.contains("Rajab")); // Malay month names

        AppDriver.tap(details.findViewById(R.id.location_text));
        // Picking a new zone on the details screen is what makes it return RESULT_OK.
        pick("Sila pilih negeri", "Sabah");
        pick("Sila pilih daerah", "Gunung Kinabalu");
        showing(details, "Gunung Kinabalu, Sabah", jakim("today", "SBH06", "isyak"));
        AppDriver.tapUp(details);
        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());

        // Back on Home with GPS off, the reload takes the zone just chosen, under its name.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Delivers the details' result to Home as if it were coming back from the screen.
        shadowOf(main).receiveResult(panel, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        showing(main, jakim("today", "SBH06", "zohor"));
        assertEquals("Gunung Kinabalu, Sabah", ((TextView) main.findViewById(R.id.tv_place)).getText().toString());
        // The stored location name is the picked zone's, so later loads keep it.
        assertEquals("Gunung Kinabalu, Sabah", new TinyDB(app()).getString("waktu_solat_location"));
    }

    @Test
    public void detailsOpenAtIsyakMoveOnToTomorrowAndKeepThePlace() throws Exception {
        // The feed gives 12-hour times such as "08:15 PM", parsed with the US locale for the AM/PM
        // marker.
        LocalTime isyak = LocalTime.parse(jakim("today", "SGR01", "isyak"), DateTimeFormatter.ofPattern("hh:mm a", Locale.US));
        // Five minutes before Isyak, so Home's next prayer is Isyak.
        clockAt(isyak.getHour(), isyak.getMinute() - 5);
        locate(3.07, 101.52, "Shah Alam", "Selangor");
        MainActivity main = home("Waktu Isyak");
        // The tap comes a second later. Robolectric's looper clock stands still meanwhile, so without
        // it Home's countdown could end first and its new lookup empty the store the details read.
        TimeZone.setDefault(new SimpleTimeZone(TimeZone.getDefault().getRawOffset() + 1000, "device"));
        WaktuSolatActivity details = AppDriver.launch(WaktuSolatActivity.class, tapPanel(main)).get();
        // The clock moves a minute past Isyak, and six idle minutes let the countdowns end and
        // move on to tomorrow.
        clockAt(isyak.getHour(), isyak.getMinute() + 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        showing(details, jakim("tomorrow", "SGR01", "imsak"), "Imsak - ", "Shah Alam, Selangor", " j ", " m");
        AppDriver.tapUp(details);
        assertEquals("moving on is no change of place", Activity.RESULT_CANCELED, shadowOf(details).getResultCode());
    }

    @Test
    public void countdownsEndingAfterTheScreensAreLeftDoNotCrash() throws Exception {
        clockAt(12, 0);
        locate(3.07, 101.52, "Shah Alam", "Selangor");
        MainActivity main = home("Waktu Zohor");
        // The details are opened from Home's panel and then fully destroyed, so their countdown
        // outlives the screen.
        ActivityController<WaktuSolatActivity> details = AppDriver.launch(WaktuSolatActivity.class, tapPanel(main));
        AppDriver.tapUp(details.get());
        details.pause().stop().destroy();
        AppDriver.tap(AppDriver.withText(main.getWindow().getDecorView(), "Notifikasi"));
        // Two idle hours from 12:00 let the countdowns end after the details are gone and Home has
        // moved to another tab.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        // Home is still running and showing the Notifikasi tab.
        assertTrue(texts(main).contains("Notifikasi"));
    }
}
