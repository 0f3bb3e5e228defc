/*
 * Robolectric tests that drive the daily-prayer and quote screens against the backend each test
 * starts, either through the home menu and the two tabs or by starting a detail screen directly.
 * `fromHome` and `tab` carry a test from the main screen to a loaded tab and return its fragment's
 * view. `sharedText` and `markThenUnmark` then check what a row or detail screen shares and how
 * its heart follows the backend's favourite state. The whole run uses a 360x800 dp screen.
 */
package my.welvovex.ramadanraya;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import my.welvovex.ramadanraya.client.entity.response.DoaListResponse;
import my.welvovex.ramadanraya.client.entity.response.MutiaraKataListResponse;
import my.welvovex.ramadanraya.fragment.DoaHarianFragment;
import my.welvovex.ramadanraya.fragment.MutiaraKataFragment;
import my.welvovex.ramadanraya.model.DoaHarians;
import my.welvovex.ramadanraya.model.MutiaraKata;
import my.welvovex.ramadanraya.repository.PreferencesRepository;
import my.welvovex.ramadanraya.ui.DoaDetailActivity;
import my.welvovex.ramadanraya.ui.DoaHarianDanMutiaraKataActivity;
import my.welvovex.ramadanraya.ui.MainActivity;
import my.welvovex.ramadanraya.ui.MutiaraKataDetailActivity;

import static my.welvovex.ramadanraya.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Daily prayers and quotes: the two tabs from the home menu, and their detail screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class DoaMutiaraTest {

    @Before
    public void setUp() throws Exception {
        // Each test begins with the backend running and fine location already granted, before any
        // screen launches.
        startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Taps the item of the home menu, scrolled down to it as the user would; the intent it starts. */
    static Intent fromHome(String item) throws Exception {
        Activity main = launch(MainActivity.class, new Intent()).get();
        // Waits up to 10000 ms for a non-empty menu; on an empty adapter the scroll below would
        // target position -1.
        assertTrue(runUntil(() -> main.findViewById(R.id.recycle) != null
                && ((RecyclerView) main.findViewById(R.id.recycle)).getAdapter().getItemCount() > 0, 10000));
        RecyclerView menu = main.findViewById(R.id.recycle);
        // Scrolls to the last item, so the wanted item is laid out even when it sits below the
        // first screenful.
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        assertTrue(tapText(menu, item, 5000));
        // Returns the intent rather than the activity, so a caller can check the target class
        // before following it.
        return nextStarted(5000);
    }

    /** From the home menu to the prayers and quotes screen; its tab fragment's view once rows show. */
    static View tab(Class<? extends Fragment> tab, String row) throws Exception {
        Intent next = fromHome("Doa Harian");
        assertEquals(DoaHarianDanMutiaraKataActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity screen = (FragmentActivity) follow(next);
        // Tab 1 is the quotes tab. The prayers fragment, or any other class, stays on the default
        // tab.
        if (tab == MutiaraKataFragment.class) ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(1).select();
        // Waiting for a known row's text ensures the list has loaded before the fragment's view is
        // returned.
        assertTrue(runUntil(() -> withText(screen.getWindow().getDecorView(), row) != null, 10000));
        return view(screen, tab);
    }

    static View view(FragmentActivity screen, Class<? extends Fragment> tab) {
        // Returns the view of the first attached fragment of that class, or fails if none is
        // attached.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (tab.isInstance(f)) return f.getView();
        throw new AssertionError("no " + tab.getSimpleName());
    }

    static String sharedText(View row) throws Exception {
        tap(row);
        Intent chooser = nextStarted(3000);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, so the text is read from that
        // inner intent.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** An activity to start the detail screens from, as the list rows do. */
    static Activity host() {
        // A plain activity, set up to resumed, serves as the context the detail screens' `start`
        // methods need.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static Activity started() throws Exception {
        return follow(nextStarted(1000));
    }

    static int icon(Activity activity) {
        return icon(activity.findViewById(R.id.like));
    }

    static int icon(View heart) {
        // Hearts are compared by the resource id their drawable was created from, so checks use
        // R.drawable ids.
        return shadowOf(((ImageView) heart).getDrawable()).getCreatedFromResId();
    }

    /** Two taps on the heart: the item is marked in the backend with a full heart, then unmarked. */
    static void markThenUnmark(Activity detail, String category, String id) throws Exception {
        // The backend is polled before the icon is checked, so each assertion runs after the
        // toggle has reached it.
        detail.findViewById(R.id.like).performClick();
        assertTrue(runUntil(() -> favourite(category, id), 5000));
        assertEquals(R.drawable.ic_favorite_cyan_selected, icon(detail));
        detail.findViewById(R.id.like).performClick();
        assertTrue(runUntil(() -> !favourite(category, id), 5000));
        assertEquals(R.drawable.ic_favourite_cyan, icon(detail));
    }

    @Test
    public void prayersAreGroupedUnderTheirCategoryAndShareAndOpen() throws Exception {
        View doa = tab(DoaHarianFragment.class, "Doa sebelum makan");
        // The backend gives Makan, Puasa, Makan, Harian: each category once, its prayers under it.
        String rows = String.join("|", texts(doa));
        // Seven rows means three category headers plus four prayers, so the second Makan entry
        // added no header of its own.
        assertEquals(7, rows.split("\\|").length);
        for (String section : new String[] {"Makan|Doa sebelum makan|Doa selepas makan", "Puasa|Ucapan ketika berbuka", "Harian|Sebelum tidur"}) {
            // Padding both sides with | makes a section match only on whole rows, never on part of
            // a longer title.
            assertTrue(rows, ("|" + rows + "|").contains("|" + section + "|"));
        }
        View row = (View) withText(doa, "Doa sebelum makan").getParent();
        assertTrue(sharedText(row.findViewById(R.id.share)).startsWith("Doa sebelum makan\n\nبِسْمِ اللهِ\nDengan nama Allah.\n"));
        tap(row);
        Intent detail = nextStarted(3000);
        assertEquals(DoaDetailActivity.class.getName(), detail.getComponent().getClassName());
        // 501 is the id of the first prayer in the backend's list, the row just tapped.
        assertEquals(501, ((DoaHarians) detail.getSerializableExtra("data")).getId());
    }

    @Test
    public void prayerDetailShowsThePrayerMarksAndUnmarksItAndShares() throws Exception {
        // The saved title preference is what the detail screen shows first, as the expected texts
        // below show.
        new PreferencesRepository(RuntimeEnvironment.getApplication()).setTitleDoa("Doa Harian");
        // Fetches and parses the backend's own list, taking element 0, the same prayer the list's
        // first row shows.
        DoaDetailActivity.start(host(), new Gson().fromJson(backendGet("/api/doa"), DoaListResponse.class).getDoaList().get(0));
        Activity detail = started();
        assertEquals(Arrays.asList("Doa Harian", "Doa sebelum makan", "بِسْمِ اللهِ", "Bismillah", "Dengan nama Allah.", "Amalan harian"),
                texts(detail.getWindow().getDecorView()));
        assertEquals(R.drawable.ic_favourite_cyan, icon(detail));
        markThenUnmark(detail, "doa", "501");
        // The detail screen's shared text has a space after the Arabic line's newline, unlike the
        // list row's.
        assertTrue(sharedText(detail.findViewById(R.id.share)).startsWith("Doa sebelum makan\n\nبِسْمِ اللهِ\n Dengan nama Allah.\n"));
        // Tapping up finishes the detail screen rather than starting another.
        AppDriver.tapUp(detail);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void quotesAreSortedByTitleAndShareAndOpen() throws Exception {
        View quotes = tab(MutiaraKataFragment.class, "Sabar");
        // The rows come out in alphabetical order of title.
        assertEquals(Arrays.asList("Ilmu", "Masa", "Memberi", "Sabar", "Syukur"), texts(quotes));
        View row = (View) withText(quotes, "Sabar").getParent();
        assertTrue(sharedText(row.findViewById(R.id.share)).startsWith(
                "Sabar\nKesabaran itu bukan menunggu, tetapi cara kita bersikap ketika menunggu. Kata hikmah\n\n"));
        tap(row);
        Intent detail = nextStarted(3000);
        assertEquals(MutiaraKataDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Sabar", ((MutiaraKata) detail.getSerializableExtra("data")).getTitle());
    }

    @Test
    public void quoteDetailShowsTheQuoteMarksAndUnmarksItAndShares() throws Exception {
        // Element 2 of the backend's quote list is the one with id 3, used in the mark check
        // below.
        MutiaraKataDetailActivity.start(host(), new Gson().fromJson(backendGet("/api/mutiara"), MutiaraKataListResponse.class).getMutiaraKataList().get(2));
        Activity detail = started();
        assertEquals(Arrays.asList("Ilmu", "Ilmu yang diamalkan ibarat pelita yang tidak pernah padam.", "Pepatah"),
                texts(detail.getWindow().getDecorView()).subList(1, 4));
        markThenUnmark(detail, "mutiara_kata", "3");
        assertTrue(sharedText(detail.findViewById(R.id.share)).startsWith(
                "Ilmu\n\nIlmu yang diamalkan ibarat pelita yang tidak pernah padam. Pepatah\n\n"));
        AppDriver.tapUp(detail);
        assertTrue(detail.isFinishing());
    }

    /** On a favourite the backend holds: full heart, the first tap unmarks; titles in capitals show sentence-cased. */
    @Test
    public void detailsOfAFavouriteUnmarkFirstAndTitlesAreSentenceCased() throws Exception {
        Gson gson = new Gson();
        // Only id, title and the favourite flag are given, with the titles in capitals.
        DoaDetailActivity.start(host(), gson.fromJson("{\"id\":502,\"title\":\"DOA SELEPAS MAKAN\",\"is_favourite\":true}", DoaHarians.class));
        Activity doa = started();
        MutiaraKataDetailActivity.start(host(), gson.fromJson("{\"id\":4,\"title\":\"MEMBERI\",\"is_favourite\":true}", MutiaraKata.class));
        Activity kata = started();
        assertEquals("Doa selepas makan", ((TextView) doa.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Memberi", ((TextView) kata.findViewById(R.id.textTitle)).getText().toString());
        for (Object[] item : new Object[][] {{doa, "doa", "502"}, {kata, "mutiara_kata", "4"}}) {
            Activity detail = (Activity) item[0];
            String category = (String) item[1], id = (String) item[2];
            // The backend is marked first so its state agrees with the flag; a single tap must
            // then unmark it.
            backend("POST", "/api/mark?category=" + category + "&id=" + id);
            assertEquals(R.drawable.ic_favorite_cyan_selected, icon(detail));
            detail.findViewById(R.id.like).performClick();
            assertTrue(runUntil(() -> !favourite(category, id), 5000));
            assertEquals(R.drawable.ic_favourite_cyan, icon(detail));
        }
    }
}
