/*
 * Tests the mosque and qibla screens under Robolectric against the local backend started before
 * each test: the featured banner and its detail screen, the nearby list and its search, the map
 * screen's hand-off to navigation apps, the photo gallery and the compass. Helpers set the
 * device's GPS fix and the address the shadowed geocoder gives, send accelerometer and
 * magnetometer readings, call the backend directly, and read views, dialogs and the map's marker.
 * Each screen is opened the way its caller would open it, then launched with the recorded intent,
 * because Robolectric only records a started activity.
 */
package my.welvovex.ramadanraya;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import my.welvovex.ramadanraya.client.entity.NearbyMosqueResponse;
import my.welvovex.ramadanraya.model.DataIntentLocation;
import my.welvovex.ramadanraya.model.VenuesFoursquare;
import my.welvovex.ramadanraya.ui.LokasiMasjidActivity;
import my.welvovex.ramadanraya.ui.LokasiMasjidFeaturedActivity;
import my.welvovex.ramadanraya.ui.LokasiMasjidMapActivity;
import my.welvovex.ramadanraya.ui.MasjidGalleryActivity;
import my.welvovex.ramadanraya.ui.OptionMapActivity;
import my.welvovex.ramadanraya.ui.QiblatActivity;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8: featured and nearby mosques, their map, detail and photos, and the qibla compass. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MasjidTest.Places.class, qualifiers = "w360dp-h800dp")
public class MasjidTest {

    /** The device's geocoder: answers the address of the place the test put the device at. */
    @Implements(Geocoder.class)
    public static class Places {
        /**
         * Shared by all tests: place sets it, and a test may set it to null, after which the
         * geocoder finds no address.
         */
        static Address here;

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            List<Address> found = new ArrayList<>();
            // Coordinates and max are ignored; the answer holds at most one address.
            if (here != null) found.add(here);
            return found;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void backend() throws Exception {
        AppDriver.startBackend();
        // An earlier test's last tap may have left ButterKnife's gate shut when its looper was dropped.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Granted up front, so the location screens can read the fix without asking.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Puts the device at lat,lng, in the named locality and state. */
    private void place(double lat, double lng, String locality, String state) {
        // The fix becomes GPS's last known location with the provider turned on.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Locality or state may be null; the fallback test uses this to leave out the city.
        Places.here = new Address(Locale.getDefault());
        Places.here.setLocality(locality);
        Places.here.setAdminArea(state);
    }

    /** The screen HomeFragment's menu opens for the key, as its start() builds the intent. */
    private <T extends Activity> T fromHome(Class<T> screen, String title) throws Exception {
        // A bare Activity stands in for the home screen, and its shadow records what start()
        // launches.
        Activity home = AppDriver.launch(Activity.class, new Intent()).get();
        // The intent always carries Kuala Lumpur, yet the Penang tests see Penang, so the screens
        // look up the fix set by place.
        DataIntentLocation here = new DataIntentLocation(3.1478, 101.6937, "Kuala Lumpur, Wilayah Persekutuan");
        if (screen == QiblatActivity.class) QiblatActivity.start(home, here, title);
        else LokasiMasjidActivity.start(home, here, title);
        return AppDriver.launch(screen, shadowOf(home).getNextStartedActivity()).get();
    }

    private static <V extends View> V view(Activity a, int id) {
        return a.findViewById(id);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Gives one string per laid-out row, its texts joined by " | ", e.g. "Masjid Negara | Jalan
     * Perdana, Kuala Lumpur | 0.71 Km"; rows scrolled out of view are left out.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(String.join(" | ", AppDriver.texts(list.getChildAt(i))));
        return out;
    }

    private static final String KL = "Kuala Lumpur, Wilayah Persekutuan", PENANG = "George Town, Pulau Pinang";
    /**
     * These sensors exist on the device only once compass adds them; without them the qibla screen
     * shows its compass warning.
     */
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private final Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);

    private void compass() {
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(accelerometer);
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(magnetometer);
    }

    /** The phone lies flat with its top towards the bearing (degrees from north). */
    private void heading(double bearing) {
        // Gravity of 9.81 along z lays the phone flat; the field's flat part has length 30 and
        // turns with the bearing. Bearing 0 gives (0, 30, -20), pointing along the top edge, and
        // bearing 90 gives (-30, 0, -20).
        double b = Math.toRadians(bearing);
        SensorManager sensors = app.getSystemService(SensorManager.class);
        shadowOf(sensors).sendSensorEventToListeners(new SensorEvent(accelerometer, 3, 0, new float[]{0, 0, 9.81f}));
        shadowOf(sensors).sendSensorEventToListeners(new SensorEvent(magnetometer, 3, 0,
                new float[]{(float) (-30 * Math.sin(b)), (float) (30 * Math.cos(b)), -20}));
    }

    private String backendGet(String path) throws Exception {
        // Reads the whole body as UTF-8 from the base URL in rest_api_url plus the path.
        try (InputStream in = new URL(app.getString(R.string.rest_api_url) + path).openStream()) {
            return new String(in.readAllBytes(), UTF_8);
        }
    }

    private void backendPost(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(app.getString(R.string.rest_api_url) + path).openConnection();
        c.setRequestMethod("POST");
        // Reading the response code sends the request, and any status other than 200 fails the
        // test.
        assertEquals(200, c.getResponseCode());
    }

    /** Where the map screen's map put its marker. */
    private static LatLng marker(Activity a) {
        // The map view's map and its marker list are read by reflection; the last marker added is
        // the one returned.
        Object map = ReflectionHelpers.getField(a.findViewById(R.id.maps), "map");
        List<MarkerOptions> markers = ReflectionHelpers.getField(map, "markers");
        return ReflectionHelpers.getField(markers.get(markers.size() - 1), "position");
    }

    private static List<String> dialogTexts() {
        return AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Taps and lets the looper run, which reopens ButterKnife's one-tap-at-a-time gate. */
    private static void tap(View view) throws InterruptedException {
        AppDriver.tap(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Activity a, int id) throws InterruptedException {
        tap(a.findViewById(id));
    }

    @Test
    public void featuredBannerPageOpensTheMosqueDetail() throws Exception {
        place(3.1478, 101.6937, "Kuala Lumpur", "Wilayah Persekutuan");
        LokasiMasjidActivity screen = fromHome(LokasiMasjidActivity.class, "Lokasi Masjid");
        ViewPager banner = view(screen, R.id.vp_featured);
        // Waits until the banner has an adapter and shows the first featured name.
        assertTrue(AppDriver.runUntil(() -> banner.getAdapter() != null && AppDriver.withText(banner, "Masjid Negara") != null, 10000));
        assertEquals(3, banner.getAdapter().getCount());
        // Jumps to the second page without a smooth scroll. The 300 ms run after it has a
        // condition that is never true, so it only lets the looper settle before the page and the
        // indicator are checked.
        banner.setCurrentItem(1, false);
        AppDriver.runUntil(() -> false, 300);
        assertNotNull(AppDriver.withText(banner, "Presint 1, Putrajaya"));
        assertEquals(1, (int) ReflectionHelpers.getField(view(screen, R.id.indicator), "mCurrentPage"));
        tap(AppDriver.withText(banner, "Masjid Putra"));
        Intent detail = AppDriver.nextStarted(1000);
        assertEquals(LokasiMasjidFeaturedActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the mosque's id as the long extra ID, 602 for Masjid Putra.
        assertEquals(602L, detail.getLongExtra("ID", 0));
    }

    @Test
    public void nearbyMosquesNearestFirstFilteredRelocatedAndOpenedOnTheMap() throws Exception {
        place(3.1478, 101.6937, "Kuala Lumpur", "Wilayah Persekutuan");
        LokasiMasjidActivity screen = fromHome(LokasiMasjidActivity.class, "Lokasi Masjid");
        RecyclerView list = view(screen, R.id.rv_nearby);
        assertTrue(AppDriver.runUntil(() -> list.getChildCount() > 2, 10000));
        assertEquals(KL, text(screen, R.id.location_text));
        // Nearest first from the KL fix: 0.26, then 0.71, then 3.72 km.
        assertEquals(List.of("Masjid Jamek Sultan Abdul Samad | Jalan Tun Perak, Kuala Lumpur | 0.26 Km",
                "Masjid Negara | Jalan Perdana, Kuala Lumpur | 0.71 Km",
                "Masjid Wilayah Persekutuan | Jalan Duta, Kuala Lumpur | 3.72 Km"), rows(list).subList(0, 3));

        ((EditText) view(screen, R.id.et_search_location)).setText("PERDANA");
        // Upper-case PERDANA still finds Jalan Perdana, so the filter ignores case, and it leaves
        // just that one row.
        assertTrue(AppDriver.runUntil(() -> list.getChildCount() == 1, 5000));
        assertEquals(List.of("Masjid Negara | Jalan Perdana, Kuala Lumpur | 0.71 Km"), rows(list));
        tap(list.getChildAt(0));
        Intent map = AppDriver.nextStarted(1000);
        assertEquals(LokasiMasjidMapActivity.class.getName(), map.getComponent().getClassName());
        // The tapped row's venue reaches the map screen as the serializable dataFoursquare extra.
        assertEquals("Masjid Negara", ((VenuesFoursquare) map.getSerializableExtra("dataFoursquare")).getName());

        // Penang: the floating mosque has neither address nor city, so its row names where the user is.
        ((EditText) view(screen, R.id.et_search_location)).setText("");
        place(5.4145, 100.3292, "George Town", "Pulau Pinang");
        // Tapping the location text makes the screen fetch the fix again, now the Penang one.
        tap(screen, R.id.location_text);
        assertTrue(AppDriver.runUntil(() -> AppDriver.withText(list, "Masjid Kapitan Keling") != null, 10000));
        assertEquals(PENANG, text(screen, R.id.location_text));
        // The floating mosque row shows the user's "George Town, Pulau Pinang" in place of its own
        // address.
        assertEquals(List.of("Masjid Kapitan Keling | Jalan Masjid Kapitan Keling, George Town | 0.96 Km",
                "Masjid Terapung Tanjung Bungah | " + PENANG + " | 8.14 Km"), rows(list).subList(0, 2));
    }

    @Test
    public void nearbyMosqueMapShowsItAndHandsOffToNavigationApps() throws Exception {
        // Takes the first venue the backend gives for the KL coordinates, the same object the
        // nearby list would pass to the map.
        VenuesFoursquare jamek = new Gson().fromJson(backendGet("foursquare/v2/venues/search?ll=3.1478,101.6937"),
                NearbyMosqueResponse.class).getResponse().getVenues().get(0);
        Activity list = AppDriver.launch(Activity.class, new Intent()).get();
        LokasiMasjidMapActivity.start(list, jamek);
        LokasiMasjidMapActivity map = AppDriver.launch(LokasiMasjidMapActivity.class, shadowOf(list).getNextStartedActivity()).get();
        AppDriver.runUntil(() -> false, 300);
        assertEquals("Masjid Jamek Sultan Abdul Samad", text(map, R.id.name));
        assertEquals(3.1489, marker(map).latitude, 1e-9);
        assertEquals(101.6958, marker(map).longitude, 1e-9);

        AppDriver.browserOnly();
        tap(map, R.id.btn_waze);
        // Without Waze installed, the Waze button opens a dialog whose download button leads to
        // the store page.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_download));
        assertEquals("https://play.google.com/store/apps/details?id=com.waze", AppDriver.nextStarted(1000).getDataString());
        // Turns off Robolectric's check that some activity resolves each started intent, so the
        // app intents below start even with no handler.
        shadowOf(app).checkActivities(false);

        PackageInfo waze = new PackageInfo();
        waze.packageName = "com.waze";
        // Once the Waze package is known, the button opens its deep link, with coordinates written
        // to six decimals: 3.1489 becomes 3.148900.
        shadowOf(app.getPackageManager()).installPackage(waze);
        tap(map, R.id.btn_waze);
        assertEquals("waze://?ll=3.148900,101.695800&navigate=yes", AppDriver.nextStarted(1000).getDataString());

        tap(map, R.id.btn_google_maps);
        assertEquals(List.of("Google Maps not found", "Please download the app or navigate using option", "Batal", "Muat turun"), dialogTexts());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_download));
        Intent maps = AppDriver.nextStarted(1000);
        // Google Maps gets the destination as daddr and is aimed at its MapsActivity by class
        // name.
        assertEquals("http://maps.google.com/maps?daddr=3.148900,101.695800", maps.getDataString());
        assertEquals("com.google.android.maps.MapsActivity", maps.getComponent().getClassName());

        tap(map, R.id.iv_close);
        assertTrue(map.isFinishing());
    }

    @Test
    public void featuredDetailShowsTheMosqueAndItsActions() throws Exception {
        place(3.1417, 101.6918, "Kuala Lumpur", "Wilayah Persekutuan");
        Activity banner = AppDriver.launch(Activity.class, new Intent()).get();
        LokasiMasjidFeaturedActivity detail = AppDriver.launch(LokasiMasjidFeaturedActivity.class,
                new Intent(banner, LokasiMasjidFeaturedActivity.class).putExtra("ID", 601L)).get();
        // Waits until the detail screen has loaded its name from the backend.
        assertTrue(AppDriver.runUntil(() -> text(detail, R.id.tv_name).length() > 0, 10000));
        assertEquals("Masjid Negara", text(detail, R.id.tv_name));
        assertEquals("Kuala Lumpur", text(detail, R.id.tv_location));
        assertTrue(text(detail, R.id.tv_description).startsWith("Masjid kebangsaan dengan bumbung"));
        assertEquals("Jalan Perdana, Kuala Lumpur", text(detail, R.id.tv_map_location));
        // Mosque 601 has two photos, and its marker sits at the mosque's own latitude.
        assertEquals(2, ((RecyclerView) view(detail, R.id.recyclerview)).getAdapter().getItemCount());
        assertEquals(3.1417, marker(detail).latitude, 1e-9);

        tap(detail, R.id.iv_favourite);
        // Each tap toggles the favourite on the backend, so the favourite list must first gain,
        // then lose, fav_id 601.
        assertTrue(AppDriver.runUntil(() -> favourites().contains("\"fav_id\":\"601\""), 5000));
        tap(detail, R.id.iv_favourite);
        assertTrue(AppDriver.runUntil(() -> !favourites().contains("\"fav_id\":\"601\""), 5000));

        tap(detail, R.id.iv_share);
        Intent share = AppDriver.nextStarted(1000).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Masjid Negara", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The share text opens with a blank line, then the lecture line built from the name and
        // the map address.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("\nKuliah di Masjid Negara, Jalan Perdana, Kuala Lumpur\n\nMasjid kebangsaan"));

        tap(detail, R.id.tv_navigate_to);
        Intent navigate = AppDriver.nextStarted(1000);
        // Navigate opens OptionMapActivity, launched here with the recorded intent so its name and
        // marker can be read.
        OptionMapActivity option = AppDriver.launch(OptionMapActivity.class, navigate).get();
        AppDriver.runUntil(() -> false, 300);
        assertEquals("Masjid Negara", text(option, R.id.name));
        assertEquals(101.6918, marker(option).longitude, 1e-9);

        tap(detail, R.id.maps);
        // The geo URI repeats the coordinates to six decimals and URL-encodes the label, so the
        // space in Masjid Negara becomes %20.
        assertEquals("geo:3.141700,101.691800?q=3.141700,101.691800(Masjid%20Negara)", AppDriver.nextStarted(1000).getDataString());
        AppDriver.tapUp(detail);
        assertTrue(detail.isFinishing());
    }

    private String favourites() {
        try {
            return backendGet("api/favourite");
        } catch (Exception e) {
            // Wrapping the checked exception lets the polling lambdas call this directly, and a
            // failed request still fails the test.
            throw new AssertionError(e);
        }
    }

    @Test
    public void photoStripOpensTheGalleryAtThePhotoTapped() throws Exception {
        place(3.1417, 101.6918, "Kuala Lumpur", "Wilayah Persekutuan");
        Activity banner = AppDriver.launch(Activity.class, new Intent()).get();
        LokasiMasjidFeaturedActivity detail = AppDriver.launch(LokasiMasjidFeaturedActivity.class,
                new Intent(banner, LokasiMasjidFeaturedActivity.class).putExtra("ID", 601L)).get();
        RecyclerView strip = view(detail, R.id.recyclerview);
        // Both photos must be laid out before the second one is tapped.
        assertTrue(AppDriver.runUntil(() -> strip.getChildCount() == 2, 10000));
        tap(strip.getChildAt(1));
        Intent photos = AppDriver.nextStarted(1000);
        MasjidGalleryActivity gallery = AppDriver.launch(MasjidGalleryActivity.class, photos).get();
        ViewPager pager = view(gallery, R.id.pager);
        AppDriver.runUntil(() -> false, 300);
        assertEquals(2, pager.getAdapter().getCount());
        // The gallery opens at index 1, the photo that was tapped, not at the first.
        assertEquals(1, pager.getCurrentItem());
        // instantiateItem gives back the page fragment for index 1, so its image argument and its
        // view can be checked.
        Fragment shown = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        assertEquals("http://localhost:8089/media/icon.png", shown.getArguments().getString("KEY_IMAGE_URI"));
        tap(shown.getView().findViewById(R.id.fl_gallery));
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void qiblaCompassShowsHeadingBearingDistanceAndLightsTheArrowOnTheQibla() throws Exception {
        place(3.1478, 101.6937, "Kuala Lumpur", "Wilayah Persekutuan");
        compass();
        QiblatActivity qiblat = fromHome(QiblatActivity.class, "Arah Qiblat");
        // A disclaimer dialog comes up when the screen opens and must be closed with OK before the
        // location shows.
        assertEquals(List.of("Penafian", "Arah Qiblat adalah tertakluk kepada ketepatan sensor compass dan gps", "OK"), dialogTexts());
        tap(AppDriver.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppDriver.runUntil(() -> text(qiblat, R.id.location_text).equals(KL), 10000));
        // The distance to the Kaaba from the KL fix, in km to two decimals.
        assertEquals("Jarak Ka'aba : 6979.48km", text(qiblat, R.id.kaaba_distance));
        ImageView arrow = view(qiblat, R.id.qiblat_image);

        heading(292.5);
        assertTrue(AppDriver.runUntil(() -> text(qiblat, R.id.current_degree).equals("292.5°"), 3000));
        // When the heading equals the qibla bearing, the arrow is fully opaque at alpha 255;
        // turning to 200 degrees dims it to 76.
        assertEquals("292.5°", text(qiblat, R.id.qiblat_degree));
        assertEquals(255, arrow.getImageAlpha());
        heading(200);
        assertTrue(AppDriver.runUntil(() -> text(qiblat, R.id.current_degree).equals("200.0°"), 3000));
        assertEquals(76, arrow.getImageAlpha());

        // After the move to Penang and a tap on the location text, the bearing becomes 291.6 and
        // the distance 6745.23 km.
        place(5.4145, 100.3292, "George Town", "Pulau Pinang");
        tap(qiblat, R.id.location_text);
        assertTrue(AppDriver.runUntil(() -> text(qiblat, R.id.location_text).equals(PENANG), 10000));
        heading(291.6);
        assertTrue(AppDriver.runUntil(() -> text(qiblat, R.id.qiblat_degree).equals("291.6°"), 3000));
        assertEquals(255, arrow.getImageAlpha());
        assertEquals("Jarak Ka'aba : 6745.23km", text(qiblat, R.id.kaaba_distance));

        // North-west of Mecca the bearing keeps its quadrant.
        place(51.5074, -0.1278, "London", "England");
        tap(qiblat, R.id.location_text);
        assertTrue(AppDriver.runUntil(() -> text(qiblat, R.id.location_text).equals("London, England"), 10000));
        heading(119);
        assertTrue(AppDriver.runUntil(() -> text(qiblat, R.id.qiblat_degree).equals("119.0°"), 3000));
    }

    private void noFix() {
        LocationManager manager = app.getSystemService(LocationManager.class);
        // With every provider off there is no fix at all; a null Places.here only removes the
        // address.
        for (String provider : manager.getAllProviders()) shadowOf(manager).setProviderEnabled(provider, false);
    }

    @Test
    public void nearbyPlaceFallsBackToTheStateAloneAndAFailedFixIsReported() throws Exception {
        // With no locality, the location text falls back to the state alone, and the floating
        // mosque row shows that too.
        place(5.4145, 100.3292, null, "Pulau Pinang");
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY); // distances still read with a dot where the locale writes 8,14
        LokasiMasjidActivity screen = fromHome(LokasiMasjidActivity.class, "Lokasi Masjid");
        RecyclerView list = view(screen, R.id.rv_nearby);
        assertTrue(AppDriver.runUntil(() -> list.getChildCount() > 1, 10000));
        // The default locale is put back once the list has loaded, before the asserts.
        Locale.setDefault(locale);
        assertEquals("Pulau Pinang", text(screen, R.id.location_text));
        assertEquals("Masjid Terapung Tanjung Bungah | Pulau Pinang | 8.14 Km", rows(list).get(1));

        // A fix the geocoder has no address for still lists the mosques near it.
        place(2.30, 101.50, null, null);
        // Setting here to null after place keeps the fix but leaves the geocoder with no address.
        Places.here = null;
        RecyclerView near = view(fromHome(LokasiMasjidActivity.class, "Lokasi Masjid"), R.id.rv_nearby);
        assertTrue(AppDriver.runUntil(() -> near.getChildCount() > 1, 10000));
        // From 2.30, 101.50 the nearest mosque is the Putrajaya one at 71.63 km.
        assertEquals("Masjid Tuanku Mizan Zainal Abidin | Presint 3, Putrajaya | 71.63 Km", rows(near).get(0));

        noFix();
        LokasiMasjidActivity lost = fromHome(LokasiMasjidActivity.class, "Lokasi Masjid");
        // The failed fix gives the lost-location text, a warning dialog and an empty list.
        assertTrue(AppDriver.runUntil(() -> text(lost, R.id.location_text).equals("Lokasi Tidak Dapat Dikesan"), 10000));
        assertEquals(List.of("Peringatan", "Maaf, terdapat masalah mencari masjid terdekat buat masa ini. Sila cuba semula.", "OK"), dialogTexts());
        assertEquals(0, ((RecyclerView) view(lost, R.id.rv_nearby)).getChildCount());
    }

    @Test
    public void aMarkedMosqueOpensMarkedAndOneWithoutPhotosHasNoStrip() throws Exception {
        // Marked on the backend before the detail opens, so mosque 603 starts with the selected
        // heart.
        backendPost("api/mark?category=masjid&id=603");
        place(5.3227, 103.1403, "Kuala Terengganu", "Terengganu");
        Activity banner = AppDriver.launch(Activity.class, new Intent()).get();
        LokasiMasjidFeaturedActivity detail = AppDriver.launch(LokasiMasjidFeaturedActivity.class,
                new Intent(banner, LokasiMasjidFeaturedActivity.class).putExtra("ID", 603L)).get();
        assertTrue(AppDriver.runUntil(() -> text(detail, R.id.tv_name).equals("Masjid Kristal"), 10000));
        // Mosque 603 has no photos, so the photo strip is hidden.
        assertEquals(View.GONE, view(detail, R.id.recyclerview).getVisibility());
        ImageView favourite = view(detail, R.id.iv_favourite);
        assertEquals(R.drawable.ic_favorite_cyan_selected, shadowOf(favourite.getDrawable()).getCreatedFromResId());
        tap(favourite);
        assertTrue(AppDriver.runUntil(() -> !favourites().contains("\"fav_id\":\"603\""), 5000));
        assertEquals(R.drawable.ic_favourite_cyan, shadowOf(favourite.getDrawable()).getCreatedFromResId());

        // A mosque that fails to load leaves its actions idle.
        LokasiMasjidFeaturedActivity missing = AppDriver.launch(LokasiMasjidFeaturedActivity.class,
                new Intent(banner, LokasiMasjidFeaturedActivity.class).putExtra("ID", 999L)).get();
        // Waits a full second for the failed load, since the condition is never true.
        AppDriver.runUntil(() -> false, 1000);
        // Each action is tapped on the failed screen, and none of them may start an activity.
        for (int id : new int[]{R.id.iv_share, R.id.iv_favourite, R.id.maps, R.id.tv_navigate_to}) tap(missing, id);
        assertNull(shadowOf(missing).getNextStartedActivity());
    }

    @Test
    public void qiblaWarnsAndFallsBackToKualaLumpurWithoutCompassFixOrInternet() throws Exception {
        place(3.1478, 101.6937, "Kuala Lumpur", "Wilayah Persekutuan");
        // compass has not been called yet in this test, so there are no sensors and the warning
        // shows; the bearing text and the arrow rotation hold the KL fallback values 293 and 292.
        QiblatActivity noCompass = fromHome(QiblatActivity.class, "Arah Qiblat");
        assertEquals(View.VISIBLE, view(noCompass, R.id.ll_compass_warning).getVisibility());
        assertEquals("293", text(noCompass, R.id.qiblat_degree));
        assertEquals(292f, view(noCompass, R.id.qiblat_image).getRotation(), 0);

        compass();
        noFix();
        // With sensors but no fix, the location shows as lost and the same KL fallback stays.
        QiblatActivity lost = fromHome(QiblatActivity.class, "Arah Qiblat");
        assertTrue(AppDriver.runUntil(() -> text(lost, R.id.location_text).equals("Lokasi Tidak Dapat Dikesan"), 10000));
        assertEquals("293", text(lost, R.id.qiblat_degree));
        assertEquals(292f, view(lost, R.id.qiblat_image).getRotation(), 0);

        place(3.1478, 101.6937, "Kuala Lumpur", "Wilayah Persekutuan");
        // A null active network makes the device offline for the next screen.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        QiblatActivity offline = fromHome(QiblatActivity.class, "Arah Qiblat");
        AppDriver.runUntil(() -> false, 1000);
        assertTrue(AppDriver.texts(offline.getWindow().getDecorView()).contains("Tiada Internet"));
        // The sensors added earlier in this test are still there, so the compass warning stays
        // hidden.
        assertEquals(View.GONE, view(offline, R.id.ll_compass_warning).getVisibility());
    }
}
