/*
 * Drives the app's bazaar screens under Robolectric against the backend AppDriver starts, checking
 * what each screen shows and which intents a tap starts. Robolectric does not follow
 * startActivity, so each test reads the requested Intent with AppDriver.nextStarted and launches
 * the next activity itself. The helpers at the end chain in order: openList goes from MainActivity
 * to the list and waits for its three cards, card finds a row by its title, and openDetail taps
 * that row and waits for the detail. The local backend helper reads and seeds favourite state over
 * HTTP, independent of the app.
 */
package my.welvovex.ramadanraya;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.CalendarContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;


import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Scanner;


import my.welvovex.ramadanraya.ui.AgendaActivity;
import my.welvovex.ramadanraya.ui.BaseActivity;
import my.welvovex.ramadanraya.ui.BazarGalleryActivity;
import my.welvovex.ramadanraya.ui.BazarRamadanDetailActivity;
import my.welvovex.ramadanraya.ui.BazarRamadanJomMasjidActivity;
import my.welvovex.ramadanraya.ui.MainActivity;
import my.welvovex.ramadanraya.ui.OptionMapActivity;
import my.welvovex.ramadanraya.view.BazarRamadanView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Ramadan bazaars (issue 7): list, remind me and share, detail, agenda and photos. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp-mdpi")
public class BazaarTest {

    /**
     * Both the title the list and detail show and the key card and openDetail search for, so it
     * must match the backend's data exactly.
     */
    private static final String KAMPUNG_BARU = "Bazar Ramadhan Kampung Baru";

    /**
     * startBackend returns early once the backend is up, so running this before every test starts
     * it only once per JVM.
     */
    @Before
    public void backend() throws Exception {
        AppDriver.startBackend();
    }

    @Test
    public void homeMenuOpensTheBazaarList() throws Exception {
        Activity list = openList();
        View root = list.getWindow().getDecorView();
        assertTrue(AppDriver.texts(root).contains("Bazaar Ramadhan"));
        List<String> card = AppDriver.texts(card(list, KAMPUNG_BARU));
        assertTrue(card.toString(), card.contains("Mar 1, Jalan Raja Muda Musa, Kuala Lumpur"));
        // The live marker is expected hidden on this bazaar's card and shown on Seksyen 7's card.
        assertEquals(View.GONE, card(list, KAMPUNG_BARU).findViewById(R.id.v_live).getVisibility());
        assertEquals(View.VISIBLE, card(list, "Bazar Ramadhan Seksyen 7").findViewById(R.id.v_live).getVisibility());
        // The loading states are siblings of tv_error; children 1 and 2 of that parent must both
        // be GONE once the list has loaded.
        ViewGroup states = (ViewGroup) root.findViewById(R.id.tv_error).getParent();
        assertEquals("progress ends", View.GONE, states.getChildAt(1).getVisibility());
        assertEquals(View.GONE, states.getChildAt(2).getVisibility());

        SwipeRefreshLayout swipe = root.findViewById(R.id.swipe_container);
        // Turning the spinner on first copies the state a finished gesture leaves, so the check
        // below proves that the reload turns it off again.
        swipe.setRefreshing(true);
        AppDriver.pull(swipe);
        assertTrue("the pull reloads and ends its spinner", AppDriver.runUntil(() -> !swipe.isRefreshing(), 10000));
    }

    @Test
    public void remindMeAndShareFromACard() throws Exception {
        Activity list = openList();
        View card = card(list, KAMPUNG_BARU);
        AppDriver.tap(card.findViewById(R.id.btn_reminder));
        Intent insert = AppDriver.nextStarted(1000);
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(KAMPUNG_BARU, insert.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals("Kuala Lumpur", insert.getStringExtra(CalendarContract.Events.EVENT_LOCATION));
        // SimpleDateFormat here uses the JVM's default time zone, so this passes only if the app
        // builds the begin time in the same zone.
        long begin = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-03-01 15:00:00").getTime();
        assertEquals(begin, insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        // Found again through card() so the check reads the row now bound to that title.
        assertFalse("the card shows joined", card(list, KAMPUNG_BARU).findViewById(R.id.btn_reminder).isEnabled());

        AppDriver.tap(card.findViewById(R.id.btn_share));
        // Share goes through a chooser; the text to share is on the Intent carried in
        // EXTRA_INTENT.
        Intent share = AppDriver.nextStarted(1000).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(
                KAMPUNG_BARU + " akan diadakan pada 01 Mar, 3.00 petang di Jalan Raja Muda Musa, Kuala Lumpur."));
    }

    @Test
    public void cardOpensTheDetailWithMapFavouriteShareAndNavigation() throws Exception {
        Activity detail = openDetail(openList(), KAMPUNG_BARU);
        View root = detail.getWindow().getDecorView();
        List<String> texts = AppDriver.texts(root);
        assertTrue(texts.toString(), texts.containsAll(List.of(KAMPUNG_BARU, "01 Mar Jalan Raja Muda Musa, Kuala Lumpur",
                "Lebih seratus gerai menjual lauk-pauk, kuih tradisional dan minuman sejuk setiap petang.", "Agenda")));
        assertEquals(2, ((RecyclerView) root.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        // Marker positions print as doubles, so trailing zeros are dropped (3.165200 appears as
        // 3.1652).
        assertEquals(List.of("3.1652,101.704"), AppDriver.markers(root.findViewById(R.id.maps)));

        AppDriver.tap(root.findViewById(R.id.iv_favourite));
        // Each poll makes a fresh GET, so the first tap must add the item under fav_id 401 and the
        // second must remove it.
        assertTrue(AppDriver.runUntil(() -> backend("GET", "/api/favourite").contains("\"fav_id\":\"401\""), 5000));
        AppDriver.tap(root.findViewById(R.id.iv_favourite));
        assertTrue(AppDriver.runUntil(() -> !backend("GET", "/api/favourite").contains("\"fav_id\":\"401\""), 5000));

        AppDriver.tap(root.findViewById(R.id.iv_share));
        Intent share = AppDriver.nextStarted(1000).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("01 Mar di Jalan Raja Muda Musa, Kuala Lumpur."));

        AppDriver.tap(root.findViewById(R.id.maps));
        // The geo URI carries the coordinates at six decimals and the name percent-encoded as its
        // label.
        assertEquals("geo:3.165200,101.704000?q=3.165200,101.704000(Bazar%20Ramadhan%20Kampung%20Baru)",
                AppDriver.nextStarted(1000).getDataString());

        AppDriver.tap(AppDriver.withText(root, "Navigasi ke lokasi"));
        Intent navigate = AppDriver.nextStarted(1000);
        assertEquals(OptionMapActivity.class.getName(), navigate.getComponent().getClassName());
        View map = AppDriver.launch(OptionMapActivity.class, navigate).get().getWindow().getDecorView();
        // A condition that never holds just runs the main looper for 200 ms, letting posted map
        // setup add its marker before the check.
        AppDriver.runUntil(() -> false, 200);
        assertEquals(List.of("3.1652,101.704"), AppDriver.markers(map.findViewById(R.id.maps)));
        AppDriver.tap(AppDriver.withText(map, "Waze"));
        assertEquals("waze://?ll=3.165200,101.704000&navigate=yes", AppDriver.nextStarted(1000).getDataString());
        AppDriver.tap(AppDriver.withText(map, "Google Maps"));
        Intent maps = AppDriver.nextStarted(1000);
        // The Google Maps intent names that package explicitly, while the Waze one is a plain deep
        // link.
        assertEquals("com.google.android.apps.maps", maps.getComponent().getPackageName());
        assertEquals("http://maps.google.com/maps?daddr=3.165200,101.704000", maps.getDataString());
    }

    @Test
    public void agendaOpensFromTheDetailAndATapClosesIt() throws Exception {
        Activity detail = openDetail(openList(), KAMPUNG_BARU);
        AppDriver.tap(AppDriver.withText(detail.getWindow().getDecorView(), "Agenda"));
        Intent intent = AppDriver.nextStarted(1000);
        assertEquals(AgendaActivity.class.getName(), intent.getComponent().getClassName());
        Activity agenda = AppDriver.launch(AgendaActivity.class, intent).get();
        // All agenda lines are one newline-joined text, and withText matches a view only when its
        // whole text is equal.
        String text = "3.00 petang - Gerai dibuka\n5.30 petang - Demo masakan\n7.15 petang - Gerai ditutup";
        View shown = AppDriver.withText(agenda.getWindow().getDecorView(), text);
        assertNotNull(shown);
        AppDriver.tap(shown);
        assertTrue(AppDriver.runUntil(agenda::isFinishing, 1000));
    }

    @Test
    public void aPhotoInTheStripOpensTheGalleryAtThatPhoto() throws Exception {
        Activity detail = openDetail(openList(), KAMPUNG_BARU);
        RecyclerView strip = detail.findViewById(R.id.recyclerview);
        // Both strip photos must be laid out before the second child can be tapped.
        assertTrue(AppDriver.runUntil(() -> strip.getChildCount() == 2, 5000));
        AppDriver.tap(strip.getChildAt(1));
        Intent intent = AppDriver.nextStarted(1000);
        assertEquals(BazarGalleryActivity.class.getName(), intent.getComponent().getClassName());
        Activity gallery = AppDriver.launch(BazarGalleryActivity.class, intent).get();
        ViewPager pager = gallery.findViewById(R.id.pager);
        AppDriver.runUntil(() -> false, 300);
        // The gallery opens at index 1, the photo that was tapped, not at the first one.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, pager.getAdapter().getCount());
        View beside = null, shown = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The page whose left edge equals the pager's scroll position is the one in view; with
            // two pages the other child is the neighbour.
            if (page.getLeft() == pager.getScrollX()) shown = page; else beside = page;
        }
        String photo = null;
        for (Fragment page : ((FragmentActivity) gallery).getSupportFragmentManager().getFragments()) {
            // The shown view is matched back to its fragment to read the image URI it was given.
            if (page.getView() == shown) photo = page.getArguments().getString("KEY_IMAGE_URI");
        }
        assertEquals("http://localhost:8089/media/icon.png", photo);
        assertEquals(1f, shown.getScaleX(), 0.001f);
        // ZoomPageTransformer gives scale 1 at position 0, and at position 1 max(0.85, 1 - 1) =
        // 0.85.
        assertEquals("the page beside is zoomed out", 0.85f, beside.getScaleX(), 0.001f);
        AppDriver.tap(shown.findViewById(R.id.iv_background));
        assertTrue(AppDriver.runUntil(gallery::isFinishing, 1000));
    }

    // ---- faults

    @Test
    public void detailHidesWhatABazaarLacks() throws Exception {
        Activity list = openList();
        View noPlace = openDetail(list, "Pasar Juadah Tepi Sungai").getWindow().getDecorView();
        // Without coordinates or photos the map, photo strip and description label go away, while
        // the agenda button still shows.
        assertEquals("coordinates \"0\" hide the map", View.GONE, noPlace.findViewById(R.id.maps).getVisibility());
        assertEquals(View.GONE, noPlace.findViewById(R.id.recyclerview).getVisibility());
        assertEquals(View.GONE, noPlace.findViewById(R.id.tv_description_label).getVisibility());
        assertEquals(View.VISIBLE, noPlace.findViewById(R.id.btn_agenda).getVisibility());
        View noAgenda = openDetail(list, "Bazar Ramadhan Seksyen 7").getWindow().getDecorView();
        assertEquals(View.GONE, noAgenda.findViewById(R.id.btn_agenda).getVisibility());
        assertEquals(View.VISIBLE, noAgenda.findViewById(R.id.maps).getVisibility());
    }

    @Test
    public void aFailedLoadEndsTheSpinnerAndShowsTheError() throws Exception {
        ActivityController<BazarRamadanJomMasjidActivity> controller = Robolectric.buildActivity(
                BazarRamadanJomMasjidActivity.class, new Intent().putExtra("TITLE", "Bazaar Ramadhan")).create();
        // Swapped after create() and before start(), so any load the later lifecycle steps begin
        // uses a RestApi that fails every call.
        AppDriver.offline(controller.get(), BaseActivity.class);
        View root = controller.start().resume().visible().get().getWindow().getDecorView();
        SwipeRefreshLayout swipe = root.findViewById(R.id.swipe_container);
        View error = root.findViewById(R.id.tv_error);
        // Waiting for alpha 1 as well as VISIBLE lets any fade-in finish before the checks below.
        assertTrue(AppDriver.runUntil(() -> error.getVisibility() == View.VISIBLE && error.getAlpha() == 1f, 5000));
        assertEquals(View.GONE, ((ViewGroup) error.getParent()).getChildAt(1).getVisibility());
        assertEquals("Load Error", ShadowToast.getTextOfLatestToast());
        swipe.setRefreshing(true);
        AppDriver.pull(swipe);
        assertTrue("a failed pull ends its spinner", AppDriver.runUntil(() -> !swipe.isRefreshing(), 5000));
    }

    @Test
    public void actionsOnADetailThatFailedToLoadDoNothing() throws Exception {
        // An event id the backend has no bazaar for, so the detail's load fails.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BazarRamadanDetailActivity.class)
                .putExtra(BazarRamadanDetailActivity.KEY_EVENT_ID, 999L);
        Activity detail = AppDriver.launch(BazarRamadanDetailActivity.class, intent).get();
        // Only runs the looper for a second so the failed load can finish before the taps.
        AppDriver.runUntil(() -> false, 1000);
        for (int id : new int[]{R.id.iv_share, R.id.iv_favourite, R.id.maps, R.id.tv_navigate_to}) {
            AppDriver.enableClicks(); // ButterKnife's one-tap gate, left shut by a tap with no looper run
            AppDriver.tap(detail.findViewById(id));
        }
        // Opens the gate again after the last tap so later tests are not left with @OnClick taps
        // ignored.
        AppDriver.enableClicks();
        // Null means none of the four taps asked to start any activity.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void favouriteShowsAndTogglesTheBackendState() throws Exception {
        // Marks bazaar 402 in the backend before the detail opens, so the heart must start in its
        // selected state.
        backend("POST", "/api/mark?category=bazaar&id=402");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BazarRamadanDetailActivity.class)
                .putExtra(BazarRamadanDetailActivity.KEY_EVENT_ID, 402L);
        Activity detail = AppDriver.launch(BazarRamadanDetailActivity.class, intent).get();
        ImageView heart = detail.findViewById(R.id.iv_favourite);
        // The title showing means the detail has loaded, its favourite state included.
        assertTrue(AppDriver.runUntil(() -> AppDriver.withText(detail.getWindow().getDecorView(), "Bazar Ramadhan Seksyen 7") != null, 10000));
        assertEquals(R.drawable.ic_favorite_cyan_selected, shadowOf(heart.getDrawable()).getCreatedFromResId());
        AppDriver.tap(heart);
        // The icon is checked straight after the tap, before any looper run, so it must change
        // without waiting for the backend.
        assertEquals(R.drawable.ic_favourite_cyan, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertTrue("a tap on a marked bazaar unmarks it",
                AppDriver.runUntil(() -> !backend("GET", "/api/favourite").contains("\"fav_id\":\"402\""), 5000));
    }

    @Test
    public void navigationFallsBackWhenTheMapAppsAreMissing() throws Exception {
        // Activity checks are on and only a browser handles https links, so no map app or store
        // app is installed.
        AppDriver.browserOnly();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OptionMapActivity.class)
                .putExtra("NAME", "Bazar Ramadhan Seksyen 7").putExtra("LAT", "3.0733").putExtra("LNG", "101.4947");
        View map = AppDriver.launch(OptionMapActivity.class, intent).get().getWindow().getDecorView();
        AppDriver.tap(AppDriver.withText(map, "Waze"));
        Intent link = AppDriver.nextStarted(1000);
        // A null component means an implicit VIEW intent, which the browser alone can handle.
        assertNull("without the store app the browser takes the link", link.getComponent());
        assertEquals("https://play.google.com/store/apps/details?id=com.waze", link.getDataString());

        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName store = new ComponentName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity");
        pm.addActivityIfNotPresent(store);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(store, launcher);
        // Copies the launcher filter's action and category, then adds the https scheme so the
        // store can open store links.
        IntentFilter storePage = new IntentFilter(launcher);
        storePage.addDataScheme("https");
        pm.addIntentFilterForActivity(store, storePage);
        AppDriver.tap(AppDriver.withText(map, "Waze"));
        Intent download = AppDriver.nextStarted(1000);
        // With the store installed the Waze link is sent to it by name rather than to the browser.
        assertEquals(store, download.getComponent());
        assertEquals("https://play.google.com/store/apps/details?id=com.waze", download.getDataString());
        AppDriver.tap(AppDriver.withText(map, "Google Maps"));
        // No installed app handles the Google Maps intent, so the app shows this toast instead.
        assertTrue(AppDriver.runUntil(() -> "Please install a maps application".equals(ShadowToast.getTextOfLatestToast()), 1000));
    }

    /**
     * Unlike AppDriver.backend, it joins the configured URL and the path without its leading
     * slash, so the configured URL must end in "/". It reads only the normal body, so an error
     * status throws and fails the test as an AssertionError.
     */
    private static String backend(String method, String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(RuntimeEnvironment.getApplication().getString(R.string.rest_api_url)
                    + path.substring(1)).openConnection();
            c.setRequestMethod(method);
            try (Scanner s = new Scanner(c.getInputStream()).useDelimiter("\\A")) {
                // The \A delimiter makes one token of the whole stream; an empty body gives "".
                return s.hasNext() ? s.next() : "";
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static Activity openList() throws Exception {
        Activity main = AppDriver.launch(MainActivity.class, new Intent()).get();
        View root = main.getWindow().getDecorView();
        assertTrue(AppDriver.runUntil(() -> AppDriver.withText(root, "Bazaar Ramadhan") != null, 10000));
        Intent intent;
        // Drains every activity MainActivity asked for by itself, so the nextStarted below returns
        // the intent from the menu tap.
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null);
        AppDriver.tap(AppDriver.withText(root, "Bazaar Ramadhan"));
        intent = AppDriver.nextStarted(1000);
        assertEquals(BazarRamadanJomMasjidActivity.class.getName(), intent.getComponent().getClassName());
        Activity list = AppDriver.launch(BazarRamadanJomMasjidActivity.class, intent).get();
        RecyclerView cards = list.findViewById(R.id.recycle);
        // The backend's list has three bazaars; the helpers rely on all of them being bound as
        // rows.
        assertTrue(AppDriver.runUntil(() -> cards.getChildCount() == 3, 10000));
        return list;
    }

    private static View card(Activity list, String name) {
        View v = AppDriver.withText(list.findViewById(R.id.recycle), name);
        while (!(v instanceof BazarRamadanView)) v = (View) v.getParent();
        return v;
    }

    private static Activity openDetail(Activity list, String name) throws Exception {
        AppDriver.tap(card(list, name));
        Intent intent = AppDriver.nextStarted(1000);
        assertEquals(BazarRamadanDetailActivity.class.getName(), intent.getComponent().getClassName());
        Activity detail = AppDriver.launch(BazarRamadanDetailActivity.class, intent).get();
        // Waits for the detail to show the same title, which happens only after its load succeeds.
        assertTrue(AppDriver.runUntil(() -> AppDriver.withText(detail.getWindow().getDecorView(), name) != null, 10000));
        return detail;
    }
}
