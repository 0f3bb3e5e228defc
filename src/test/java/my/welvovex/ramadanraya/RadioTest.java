/*
 * Robolectric tests cover the radio list from the home menu and a station's two-tab screen. They
 * reuse DoaMutiaraTest's setup and helpers for the home screen, started activities and fragment
 * views, plus AppDriver's static helpers. station() opens a station the way a station row does,
 * through RadioTabView.start, and settles the looper. stations() reads the backend's /api/radio
 * JSON into Radio models. play() taps a playlist's play button and returns the intent started. One
 * test registers a store activity in the shadow package manager so an unresolvable playlist link
 * falls back to the store page.
 */
package my.welvovex.ramadanraya;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.viewpagerindicator.CirclePageIndicator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import my.welvovex.ramadanraya.adapter.RadioSlidingImageAdapter;
import my.welvovex.ramadanraya.fragment.RadioAktivitiFragment;
import my.welvovex.ramadanraya.fragment.SenaraiLaguFragment;
import my.welvovex.ramadanraya.model.Radio;
import my.welvovex.ramadanraya.ui.HotFmActivity;
import my.welvovex.ramadanraya.ui.RadioTabView;

import static my.welvovex.ramadanraya.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Radio stations from the home menu, and a station's two tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class RadioTest {

    @Before
    public void setUp() throws Exception {
        // Runs DoaMutiaraTest's setup so these tests start from the same state as that class.
        new DoaMutiaraTest().setUp();
    }

    /** The station's screen, opened as a station row opens it. */
    static FragmentActivity station(Radio radio) throws Exception {
        // RadioTabView.start is called from DoaMutiaraTest's host activity, and the activity it
        // starts is then taken over as the screen.
        RadioTabView.start(DoaMutiaraTest.host(), radio);
        FragmentActivity screen = (FragmentActivity) DoaMutiaraTest.started();
        // The 300 ms settle lets the tabs and their fragments attach before views are read.
        runUntil(() -> false, 300);
        return screen;
    }

    static List<Radio> stations() throws Exception {
        // The anonymous TypeToken keeps the List<Radio> element type for Gson; the order is the
        // backend's, which the tests index into.
        return new Gson().fromJson(backendGet("/api/radio"), new TypeToken<List<Radio>>() {}.getType());
    }

    /** The intent the play button of the playlist starts. */
    static Intent play(View playlists, String title) throws Exception {
        ((View) withText(playlists, title).getParent()).findViewById(R.id.playButton).performClick();
        // Returns null if nothing is started within 1 s.
        return nextStarted(1000);
    }

    @Test
    public void stationsListAndATapOpensTheStation() throws Exception {
        Intent next = DoaMutiaraTest.fromHome("Radio");
        assertEquals(HotFmActivity.class.getName(), next.getComponent().getClassName());
        Activity stations = follow(next);
        assertTrue(runUntil(() -> withText(stations.getWindow().getDecorView(), "Kool FM") != null, 10000));
        // The list screen shows exactly its heading and the two stations, in backend order.
        assertEquals(Arrays.asList("Radio", "Hot FM", "Kool FM"), texts(stations.getWindow().getDecorView()));
        tapText(stations.getWindow().getDecorView(), "Kool FM", 0);
        Intent station = nextStarted(3000);
        assertEquals(RadioTabView.class.getName(), station.getComponent().getClassName());
        // The tapped station is passed whole as the Serializable extra "data".
        assertEquals("Kool FM", ((Radio) station.getSerializableExtra("data")).getName());
    }

    @Test
    public void stationShowsActivitiesAndPlaylistsThatOpenOrSendToTheStore() throws Exception {
        FragmentActivity screen = station(stations().get(0));
        View aktiviti = DoaMutiaraTest.view(screen, RadioAktivitiFragment.class);
        // The activities tab shows the station name, then each program's period, title and
        // description.
        assertEquals(Arrays.asList("Hot FM", "Pagi", "Sarapan Ceria", "Lagu dan berita ringan untuk memulakan hari, 6.00 - 10.00 pagi.",
                "Petang", "Jelang Berbuka", "Info juadah dan bazar berhampiran, 5.00 - 7.00 petang.",
                "Selepas Tarawih", "Permintaan lagu pendengar, 10.00 malam - 12.00 tengah malam."), texts(aktiviti));
        ViewPager slider = aktiviti.findViewById(R.id.vp_featured);
        assertTrue(slider.getAdapter() instanceof RadioSlidingImageAdapter);
        // The first station has two slider images, and the page indicator stays visible.
        assertEquals(2, slider.getAdapter().getCount());
        assertEquals(View.VISIBLE, ((CirclePageIndicator) aktiviti.findViewById(R.id.indicator)).getVisibility());

        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(1).select();
        View playlists = DoaMutiaraTest.view(screen, SenaraiLaguFragment.class);
        assertEquals(Arrays.asList("Hot FM Hot Ramadan", "Hot FM Hot Nasyid"), texts(playlists));
        Intent open = play(playlists, "Hot FM Hot Nasyid");
        // A playlist opens its web link with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://open.spotify.com/user/hotfm976/playlist/1PMmNmu7HQAqvgKstg3Ap7", open.getDataString());

        // No app opens the playlist: the store's page of the player opens instead. (The store is
        // installed; Robolectric resolves an explicit intent only through a filter of its activity.)
        ComponentName store = new ComponentName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN), pages = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pages.addCategory(Intent.CATEGORY_LAUNCHER);
        pages.addCategory(Intent.CATEGORY_DEFAULT);
        pages.addDataScheme("https");
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(store);
        for (IntentFilter filter : new IntentFilter[] {launcher, pages}) shadowOf(screen.getPackageManager()).addIntentFilterForActivity(store, filter);
        // With checkActivities on, starting an intent no activity resolves throws, which is what
        // sends the app to the store page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent page = play(playlists, "Hot FM Hot Ramadan");
        // The fallback intent targets the store activity explicitly and carries the player's store
        // page URL.
        assertEquals(store, page.getComponent());
        assertEquals("https://play.google.com/store/apps/details?id=com.spotify.music&hl=en", page.getDataString());
        AppDriver.tapUp(screen);
        assertTrue(screen.isFinishing());
    }

    /** Kool FM has its own one playlist; a station of another name has none and its list is hidden. */
    @Test
    public void eachStationHasItsOwnPlaylistsAndOthersNone() throws Exception {
        // The second station has its own single playlist.
        View kool = DoaMutiaraTest.view(station(stations().get(1)), SenaraiLaguFragment.class);
        assertEquals(Arrays.asList("Kool FM Ramadan Kool"), texts(kool));
        assertEquals("https://open.spotify.com/user/koolfmmy/playlist/73wKlR1xHauALmNLadMTQ3", play(kool, "Kool FM Ramadan Kool").getDataString());
        // A station built from JSON with only a name and empty images and programs shows just its
        // name, and its playlist list is hidden.
        FragmentActivity screen = station(new Gson().fromJson("{\"radio\":\"Era FM\",\"images\":[],\"programs\":[]}", Radio.class));
        assertEquals(Arrays.asList("Era FM"), texts(DoaMutiaraTest.view(screen, RadioAktivitiFragment.class)));
        assertEquals(View.GONE, DoaMutiaraTest.view(screen, SenaraiLaguFragment.class).findViewById(R.id.recycle).getVisibility());
    }
}
