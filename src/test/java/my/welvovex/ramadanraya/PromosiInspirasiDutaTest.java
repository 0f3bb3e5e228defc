/*
 * Robolectric tests cover the promotion, inspiration and ambassador screens of the home menu
 * against the AppDriver backend. Menu-driven tests launch MainActivity, scroll its menu until the
 * entry appears, tap it and capture the started intent. Some tests open that intent directly;
 * others open a detail screen with an explicit "ID" extra. Marking is checked by polling the
 * backend's favourites JSON, and sharing by unwrapping the chooser intent. Assertions compare
 * drawables by ConstantState and read the image URL from the request Glide stores in a view's tag.
 * Every tap is followed by a 300 ms settle so consecutive taps are handled separately.
 */
package my.welvovex.ramadanraya;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import my.welvovex.ramadanraya.ui.InspirasiActivity;
import my.welvovex.ramadanraya.ui.InspirasiDetailActivity;
import my.welvovex.ramadanraya.ui.InspirasiGalleryActivity;
import my.welvovex.ramadanraya.ui.MainActivity;
import my.welvovex.ramadanraya.ui.ProfileAmbassadorActivity;
import my.welvovex.ramadanraya.ui.ProfileAmbassadorDescription;
import my.welvovex.ramadanraya.ui.PromosiActivity;
import my.welvovex.ramadanraya.ui.PromosiDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Promotions, inspiration topics and articles, and the ambassadors, from the home menu on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class PromosiInspirasiDutaTest {

    @Before
    public void backend() throws Exception {
        // Starts the backend before each test; favourites are not cleared here, so each marking
        // test unmarks what it marked.
        AppDriver.startBackend();
    }

    // ---- the jobs

    @Test
    public void wowShopListsItsPromotionsAsImagesAndATapSlidesInTheDetail() throws Exception {
        // fromMenu launches a fresh MainActivity and returns the intent its menu entry started,
        // without opening that screen.
        Intent intent = fromMenu("Wow Shop");
        assertEquals(PromosiActivity.class.getName(), intent.getComponent().getClassName());
        Activity screen = open(intent);
        RecyclerView list = screen.findViewById(R.id.recycler_promosi);
        // A progress bar turning GONE in both rows is taken as both promotion images having
        // finished loading; the wait allows 10 s.
        assertTrue("both WOWSHOP promotions shown as images", AppDriver.runUntil(() -> list.getChildCount() == 2
                && list.getChildAt(0).findViewById(R.id.progress_bar).getVisibility() == View.GONE
                && list.getChildAt(1).findViewById(R.id.progress_bar).getVisibility() == View.GONE, 10000));
        // The screen's only text is its heading, so the rows hold images alone.
        assertEquals(List.of("Wow Shop"), texts(screen));

        list.getChildAt(1).findViewById(R.id.promosi_image).performClick();
        // started() skips intents with no component and returns the next screen of the app.
        Intent detail = started();
        assertEquals(PromosiDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The second row carries promotion id 102, which the next test opens directly.
        assertEquals(102L, detail.getLongExtra("ID", 0));
        // Opening the detail also queues the slide-up enter and exit animations on the list
        // screen.
        assertEquals(R.anim.slide_in_up, shadowOf(screen).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_out_up, shadowOf(screen).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void promotionDetailShowsItMarksAndUnmarksItAndSharesIt() throws Exception {
        // Opens the detail straight from an explicit intent with ID 102, without going through the
        // list.
        Activity screen = open(new Intent().setClassName("my.welvovex.ramadanraya", PromosiDetailActivity.class.getName()).putExtra("ID", 102L));
        // Ready once the title has arrived and the image's progress bar is hidden.
        assertTrue(AppDriver.runUntil(() -> texts(screen).contains("Set Kuih Raya")
                && screen.findViewById(R.id.progress_bar).getVisibility() == View.GONE, 10000));
        assertTrue(texts(screen).containsAll(List.of("Valid till March 25, 2026", "Beli dua, percuma satu",
                "Setiap pembelian dua balang kuih raya mendapat satu balang tambahan secara percuma.")));

        ImageView favourite = screen.findViewById(R.id.promosi_action_favourite);
        // tapAndSettle leaves 300 ms before the next tap, so the toggle back is not taken as a
        // double tap.
        tapAndSettle(favourite);
        // The icon swaps immediately, before the backend confirms the mark.
        assertTrue(shows(favourite, R.drawable.ic_favorite_cyan_selected));
        // The backend's favourites JSON is matched as raw text, so the check depends on fav_id
        // being followed directly by title in that output, and on the promotion category.
        assertTrue("marked", AppDriver.runUntil(() -> favourites().contains("\"fav_id\":\"102\",\"title\":\"Set Kuih Raya\"")
                && favourites().contains("\"category\":\"promotion\""), 5000));
        tapAndSettle(favourite);
        assertTrue(shows(favourite, R.drawable.ic_favourite_cyan));
        assertTrue("unmarked", AppDriver.runUntil(() -> !favourites().contains("Set Kuih Raya"), 5000));

        tapAndSettle(screen.findViewById(R.id.promosi_action_share));
        // The shared text begins with a fixed heading, including its trailing space, then the
        // title, the validity line, a blank line and the short description.
        assertTrue(sharedText().startsWith("Promosi Syukur Selalu \nSet Kuih Raya\nValid till March 25, 2026\n\nBeli dua, percuma satu\n"));
        // tapUp triggers the toolbar's up action, which must finish the screen.
        AppDriver.tapUp(screen);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void inspirationTopicsShowTitlesAndArticleCountsAndATapOpensTheTopic() throws Exception {
        Intent intent = fromMenu("Inspirasi Ramadhan");
        assertEquals(InspirasiActivity.class.getName(), intent.getComponent().getClassName());
        Activity screen = open(intent);
        // Each topic row shows its title and a count in the form "N Articles".
        assertTrue(AppDriver.runUntil(() -> texts(screen).containsAll(List.of("Inspirasi Ramadhan",
                "Resepi Berbuka", "3 Articles", "Hiasan Raya", "2 Articles")), 10000));
        RecyclerView list = screen.findViewById(R.id.recycle);
        // Scrolling to position 3 binds the fourth adapter row, which must be the footer, so three
        // topics precede it.
        list.scrollToPosition(3);
        assertTrue("the footer row ends the list", AppDriver.runUntil(() -> list.findViewHolderForAdapterPosition(3) != null
                && list.findViewHolderForAdapterPosition(3).getClass().getSimpleName().equals("FooterViewHolder"), 5000));
        // The third topic becomes visible only after the scroll; a count of one still reads "1
        // Articles".
        assertTrue(texts(screen).containsAll(List.of("Amalan Ramadhan", "1 Articles")));

        AppDriver.tap(AppDriver.withText(screen.getWindow().getDecorView(), "Hiasan Raya"));
        Intent topic = started();
        assertEquals(InspirasiGalleryActivity.class.getName(), topic.getComponent().getClassName());
        // The tapped topic's id is passed to the gallery as the "ID" extra.
        assertEquals(2L, topic.getLongExtra("ID", 0));
    }

    @Test
    public void aTopicsArticlesFillATwoColumnGridAndATapOpensTheArticle() throws Exception {
        Activity screen = open(new Intent().setClassName("my.welvovex.ramadanraya", InspirasiGalleryActivity.class.getName()).putExtra("ID", 1L));
        assertTrue(AppDriver.runUntil(() -> texts(screen).containsAll(List.of("Bubur Lambuk Ringkas", "Air Kurma Sejuk", "Kuih Seri Muka")), 10000));
        RecyclerView grid = screen.findViewById(R.id.recycle);
        // A span count of 2, plus the first two cells sharing a top edge with the second further
        // right, shows a two-column layout.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
        assertTrue(grid.getChildAt(1).getLeft() > grid.getChildAt(0).getLeft());

        AppDriver.tap(AppDriver.withText(screen.getWindow().getDecorView(), "Kuih Seri Muka"));
        Intent article = started();
        assertEquals(InspirasiDetailActivity.class.getName(), article.getComponent().getClassName());
        // The third article of topic 1 has id 13, the one the next test opens.
        assertEquals(13L, article.getLongExtra("ID", 0));
        AppDriver.tapUp(screen);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void articleShowsItsSourceWhichOpensTheNewspaperAndIsMarkedAndShared() throws Exception {
        // article() opens the detail and waits up to 10 s for a non-empty title.
        Activity screen = article(13L);
        assertTrue(texts(screen).containsAll(List.of("Kuih Seri Muka", "Lapisan pulut dan kastard pandan", "Berita Harian",
                "Kukus pulut bersama santan hingga masak, kemudian tuangkan adunan telur dan pandan di atasnya dan kukus semula.")));
        assertTrue(AppDriver.runUntil(() -> screen.findViewById(R.id.progress_bar).getVisibility() == View.GONE, 10000));
        View logo = screen.findViewById(R.id.iv_logo_source);
        // ConstantState is compared because each getDrawable call returns a new Drawable, while
        // drawables of the same resource share their constant state.
        assertEquals(drawable(R.drawable.bh), logo.getBackground().getConstantState());

        // The source frame opens the newspaper's site with ACTION_VIEW.
        tapAndSettle(screen.findViewById(R.id.fl_source));
        Intent site = AppDriver.nextStarted(3000);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://www.bharian.com.my", site.getDataString());

        ImageView favourite = screen.findViewById(R.id.fav);
        tapAndSettle(favourite);
        assertTrue(shows(favourite, R.drawable.ic_favorite_cyan_selected));
        assertTrue("marked", AppDriver.runUntil(() -> favourites().contains("\"fav_id\":\"13\",\"title\":\"Kuih Seri Muka\""), 5000));
        // Articles are stored under the article category, unlike promotions.
        assertTrue(favourites().contains("\"category\":\"article\""));
        tapAndSettle(favourite);
        assertTrue("unmarked", AppDriver.runUntil(() -> !favourites().contains("Kuih Seri Muka"), 5000));

        tapAndSettle(screen.findViewById(R.id.share));
        // Title and subtitle are joined with no separator, then a blank line and the body.
        assertTrue(sharedText().startsWith("Kuih Seri MukaLapisan pulut dan kastard pandan\n\nKukus pulut"));
        AppDriver.tapUp(screen);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void ambassadorsGridOpensTheTappedOnesProfileWhichIsShared() throws Exception {
        Intent intent = fromMenu("Duta Ramadhan");
        assertEquals(ProfileAmbassadorActivity.class.getName(), intent.getComponent().getClassName());
        Activity grid = open(intent);
        // The first seven texts are the heading followed by six ambassador names, in grid order.
        assertEquals(List.of("Duta Ramadhan", "Fattah Amin", "Amar Aysraf", "Hafidz Roshdi", "Raja Afiq", "Fasha Sandha",
                "Uqasha Senrose"), texts(grid).subList(0, 7));
        // The adapter is expected to report 7 items.
        assertEquals(7, ((RecyclerView) grid.findViewById(R.id.recycle)).getAdapter().getItemCount());

        AppDriver.tap(AppDriver.withText(grid.getWindow().getDecorView(), "Raja Afiq"));
        Intent profile = started();
        assertEquals(ProfileAmbassadorDescription.class.getName(), profile.getComponent().getClassName());
        Activity screen = open(profile);
        assertEquals(List.of("Duta Ramadhan", "Raja Afiq", "Actor"), texts(screen).subList(0, 3));
        // Achievements are rendered as bullet lines, each ending in a newline.
        assertTrue(texts(screen).contains("• Sayangku Kapten Mukhriz\n• Hello Mr. Perfect Raya\n"));
        assertTrue(texts(screen).contains("Pencapaian terbesar saya setakat ini dinobatkan sebagai Pelakon Lelaki Drama Terbaik di Anugerah Skrin 2015"));
        // The profile image must be requested from a URL ending in that ambassador's own file,
        // read through glideModel.
        assertTrue("her/his own picture", glideModel(screen.findViewById(R.id.image2)).endsWith("/profile_v2_raja_afiq.jpg"));

        tapAndSettle(screen.findViewById(R.id.share));
        // The share starts with a fixed heading, then the name and role, a blank line and the
        // quote.
        assertTrue(sharedText().startsWith("Duta Syukur Selalu\nRaja Afiq\nActor\n\nPencapaian terbesar"));
        AppDriver.tapUp(screen);
        assertTrue(screen.isFinishing());
    }

    // ---- rules, branches and error paths

    @Test
    public void promosiKeyListsEveryPromotionAndPavilionWithNoMatchHidesTheList() throws Exception {
        // The "Promosi" entry lists all 4 promotions the backend holds.
        Activity all = open(fromMenu("Promosi"));
        RecyclerView allList = all.findViewById(R.id.recycler_promosi);
        assertTrue(AppDriver.runUntil(() -> allList.getAdapter() != null, 10000));
        assertEquals(4, allList.getAdapter().getItemCount());

        // "Pavilion" matches none; the empty list is hidden rather than shown blank.
        Activity none = open(fromMenu("Pavilion"));
        RecyclerView noneList = none.findViewById(R.id.recycler_promosi);
        assertTrue(AppDriver.runUntil(() -> noneList.getAdapter() != null, 10000));
        assertEquals(0, noneList.getAdapter().getItemCount());
        assertEquals(View.GONE, noneList.getVisibility());
    }

    @Test
    public void promotionThatFailsToLoadIgnoresShareAndFavourite() throws Exception {
        // ID 999 has no promotion. The fixed 2 s wait gives the failed load time to finish, and
        // the title stays empty.
        Activity screen = open(new Intent().setClassName("my.welvovex.ramadanraya", PromosiDetailActivity.class.getName()).putExtra("ID", 999L));
        AppDriver.runUntil(() -> false, 2000);
        assertEquals("", ((TextView) screen.findViewById(R.id.promosi_detail_title)).getText().toString());
        ImageView favourite = screen.findViewById(R.id.promosi_action_favourite);
        // With nothing loaded, tapping favourite leaves the unselected icon, and share starts
        // nothing within 1 s.
        tapAndSettle(favourite);
        assertTrue(shows(favourite, R.drawable.ic_favourite_cyan));
        tapAndSettle(screen.findViewById(R.id.promosi_action_share));
        assertNull(AppDriver.nextStarted(1000));
    }

    @Test
    public void onlyTheTwoNewspapersShowASourceThatOpensTheirSite() throws Exception {
        // Article 22 cites the second newspaper, shown with the hm logo and linking to that
        // paper's site.
        Activity metro = article(22L);
        assertTrue(texts(metro).contains("Harian Metro"));
        assertEquals(drawable(R.drawable.hm), metro.findViewById(R.id.iv_logo_source).getBackground().getConstantState());
        tapAndSettle(metro.findViewById(R.id.fl_source));
        assertEquals("http://www.hmetro.com.my", AppDriver.nextStarted(3000).getDataString());

        // Article 11 cites neither paper: the source text is empty, the logo has no background and
        // tapping the frame starts nothing.
        Activity other = article(11L);
        assertEquals("", ((TextView) other.findViewById(R.id.tvSource)).getText().toString());
        assertNull(other.findViewById(R.id.iv_logo_source).getBackground());
        tapAndSettle(other.findViewById(R.id.fl_source));
        assertNull(AppDriver.nextStarted(1000));

        // An article that fails to load ignores its source, share and favourite.
        Activity missing = open(new Intent().setClassName("my.welvovex.ramadanraya", InspirasiDetailActivity.class.getName()).putExtra("ID", 999L));
        AppDriver.runUntil(() -> false, 2000);
        // Each of the three controls is tapped in turn; none may start anything.
        for (int id : new int[]{R.id.fl_source, R.id.share, R.id.fav}) tapAndSettle(missing.findViewById(id));
        assertNull(AppDriver.nextStarted(1000));
    }

    // ---- helpers

    /** Taps the home menu entry with the title (scrolling the menu to it); returns the screen it starts. */
    private static Intent fromMenu(String title) throws Exception {
        // The intent has no component, so the activity class is given separately to launch.
        View home = AppDriver.launch(MainActivity.class, new Intent()).get().getWindow().getDecorView();
        RecyclerView menu = home.findViewById(R.id.recycle);
        // Each poll that doesn't find the entry scrolls the menu 100 px further; after 10 s the
        // assertion fails.
        assertTrue(AppDriver.runUntil(() -> {
            if (AppDriver.withText(home, title) != null) return true;
            menu.scrollBy(0, 100);
            return false;
        }, 10000));
        AppDriver.tap(AppDriver.withText(home, title));
        return started();
    }

    /** The next screen of the app started (requests to the system, e.g. for permissions, skipped). */
    private static Intent started() throws Exception {
        Intent next;
        // Skips intents with no component, such as system permission requests; returns null if
        // nothing arrives within 8 s.
        do next = AppDriver.nextStarted(8000); while (next != null && next.getComponent() == null);
        return next;
    }

    private static Activity open(Intent intent) throws Exception {
        // The class comes from the intent's component name, so only explicit intents can be
        // opened.
        return AppDriver.launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).get();
    }

    private static Activity article(long id) throws Exception {
        Activity screen = open(new Intent().setClassName("my.welvovex.ramadanraya", InspirasiDetailActivity.class.getName()).putExtra("ID", id));
        // A non-empty title is the signal that the article has loaded.
        assertTrue(AppDriver.runUntil(() -> ((TextView) screen.findViewById(R.id.title)).length() > 0, 10000));
        return screen;
    }

    private static List<String> texts(Activity activity) {
        return AppDriver.texts(activity.getWindow().getDecorView());
    }

    /** Taps, then lets the looper run so the next tap is not swallowed as a double tap. */
    private static void tapAndSettle(View view) throws Exception {
        AppDriver.tap(view);
        AppDriver.runUntil(() -> false, 300);
    }

    private static Object drawable(int res) {
        // Loaded without a theme; only its ConstantState is kept, for the equality checks.
        return RuntimeEnvironment.getApplication().getResources().getDrawable(res, null).getConstantState();
    }

    private static boolean shows(ImageView view, int res) {
        // True when the view's current drawable comes from resource res.
        return drawable(res).equals(view.getDrawable().getConstantState());
    }

    private static String favourites() {
        try {
            // Polled from inside the wait conditions, so it is read afresh on each check.
            return AppDriver.backendGet("/api/favourite");
        } catch (Exception e) {
            // Rethrown unchecked so the method can be used in the wait lambdas without a throws
            // clause.
            throw new AssertionError(e);
        }
    }

    /** The text of the share sheet the app asked for. */
    private static String sharedText() throws Exception {
        // The chooser must be started within 3 s and wrap a text/plain send intent.
        Intent chooser = AppDriver.nextStarted(3000);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** What Glide was asked to load into the view (the request Glide keeps in its tag). */
    private static String glideModel(View view) throws Exception {
        Object request = view.getTag();
        // Reads the private "model" field of the Glide request held in the tag; String.valueOf
        // turns a null model into "null".
        java.lang.reflect.Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return String.valueOf(model.get(request));
    }
}
