/*
 * Checks that each entry of the home menu grid opens the right screen. For each row of the table,
 * the test taps the entry's text, takes the next started app intent, launches that activity
 * itself, compares its toolbar title and the title saved in preferences with the entry, then
 * presses up. At the end, a key the menu code does not know must show an update toast and start no
 * screen.
 */
package my.welvovex.ramadanraya;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Supplier;

import my.welvovex.ramadanraya.fragment.HomeFragment;
import my.welvovex.ramadanraya.repository.PreferencesRepository;
import my.welvovex.ramadanraya.ui.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The tall screen lets the grid lay out every entry at once; a RecyclerView only has views for
 * rows it lays out, and the loop finds each entry by its text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HomeMenuTest {

    /** Each menu entry of the backend's menu.json opens its screen, titled with the entry's title, whose up arrow goes back. */
    @Test
    public void everyMenuKeyOpensItsScreenWithItsTitle() throws Exception {
        AppDriver.startBackend();
        AppDriver.enableClicks();
        PreferencesRepository prefs = new PreferencesRepository(RuntimeEnvironment.getApplication());
        // Set before MainActivity launches, so the app starts in a logged-in state.
        prefs.setHasLogin(true);
        // Each row holds the label to tap, the activity expected and a getter for the title the
        // app saves. The three promotion rows share PromosiActivity and one getter, so after the
        // Wow Shop tap the saved promotion title must read Wow Shop, not Promosi.
        Object[][] menu = {
                {"Rancangan Ramadhan", RancanganRamadanActivity.class, (Supplier<String>) prefs::getTitleRancangan},
                {"Bazaar Ramadhan", BazarRamadanJomMasjidActivity.class, (Supplier<String>) prefs::getTitleBazaar},
                {"Promosi", PromosiActivity.class, (Supplier<String>) prefs::getTitlePromosi},
                {"Wow Shop", PromosiActivity.class, (Supplier<String>) prefs::getTitlePromosi},
                {"Pavilion", PromosiActivity.class, (Supplier<String>) prefs::getTitlePromosi},
                {"Inspirasi Ramadhan", InspirasiActivity.class, (Supplier<String>) prefs::getTitleInspirasi},
                {"Lokasi Masjid", LokasiMasjidActivity.class, (Supplier<String>) prefs::getTitleLokasiMasjid},
                {"Arah Qiblat", QiblatActivity.class, (Supplier<String>) prefs::getTitleQiblat},
                {"Doa Harian", DoaHarianDanMutiaraKataActivity.class, (Supplier<String>) prefs::getTitleDoa},
                {"Duta Ramadhan", ProfileAmbassadorActivity.class, (Supplier<String>) prefs::getTitleAmbassador},
                {"Raudhah", RaudhahActivity.class, (Supplier<String>) prefs::getTitleRaudhah},
                {"Radio", HotFmActivity.class, (Supplier<String>) prefs::getTitleHotFM},
        };
        FragmentActivity main = AppDriver.launch(MainActivity.class, new Intent()).get();
        assertTrue("the menu grid fills", AppDriver.runUntil(() -> {
            RecyclerView grid = main.findViewById(R.id.recycle);
            // The grid must hold at least the table's 12 entries before any is tapped.
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() >= menu.length;
        }, 10000));

        for (Object[] entry : menu) {
            String title = (String) entry[0];
            AppDriver.tap(AppDriver.withText(main.getWindow().getDecorView(), title));
            Intent intent = nextScreen();
            assertEquals(title, ((Class<?>) entry[1]).getName(), intent.getComponent().getClassName());
            // Robolectric records the start without creating the activity, so the test launches it
            // with the recorded intent and its extras.
            Activity screen = AppDriver.launch(((Class<?>) entry[1]).asSubclass(Activity.class), intent).get();
            assertEquals(title, ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle());
            assertEquals(title, ((Supplier<?>) entry[2]).get());
            AppDriver.tapUp(screen);
            assertTrue(title + "'s up arrow goes back", screen.isFinishing());
        }

        // A key this version doesn't know (from a newer menu) asks for an update and opens nothing.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        home.onMenuClicked("KEY_FROM_A_NEWER_MENU", "Baru", null);
        assertEquals("Please update your app", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen());
    }

    /** The next screen of the app started; requests to the system (the home tab's location permission) are skipped. */
    private static Intent nextScreen() throws InterruptedException {
        Intent intent;
        // Intents with no component, such as the system request the home tab makes, are skipped; a
        // null after the 2 s wait ends the loop and is returned.
        do intent = AppDriver.nextStarted(2000); while (intent != null && intent.getComponent() == null);
        return intent;
    }
}
