/*
 * Robolectric tests drive the Ramadan TV guide and its programme detail screen against the local
 * backend started before each test. Each test begins with the guide launched with a TITLE extra
 * and waits until a programme row exists. A detail screen is opened by tapping a row and then
 * launching the detail activity with the intent the guide started for a result. The tests check
 * view texts, the intents the screens start (share chooser, calendar insert, web link), the
 * backend's favourites JSON and the shadow media player. The static helpers sharedText and
 * favourites are also used by the Raudhah tests.
 */
package my.welvovex.ramadanraya;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import my.welvovex.ramadanraya.ui.RancanganRamadanActivity;
import my.welvovex.ramadanraya.ui.RancanganRamadanDetailActivity;
import my.welvovex.ramadanraya.view.FixedAspectRatioCardView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The Ramadan TV guide (stubs/data/rancangan.json: Agama with two programmes, Masakan, Drama). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class RancanganRamadanTest {

    /**
     * The guide activity launched before each test; row, openDetail and the text checks all search
     * its window.
     */
    private Activity list;

    @Before
    public void openGuideAsTheHomeMenuDoes() throws Exception {
        AppDriver.startBackend();
        AppDriver.enableClicks();
        list = AppDriver.launch(RancanganRamadanActivity.class, new Intent().putExtra("TITLE", "Rancangan Ramadhan")).get();
        // The rows appear only after the backend answers, so the test polls for up to 10 s;
        // without this wait, row lookups in the tests would return null.
        assertTrue("the guide loads", AppDriver.runUntil(() -> row("Tazkirah Sahur") != null, 10000));
    }

    /** A test ending right after a tap leaves @OnClick listeners off (AppDriver.enableClicks). */
    @After
    public void clicksOnForTheNextTest() throws Exception {
        AppDriver.enableClicks();
    }

    @Test
    public void guideGroupsProgrammesSharesARowAndReloadsAfterAFavouriteChange() throws Exception {
        // texts lists the strings on screen in layout order; the first one matches the TITLE extra
        // given at launch.
        List<String> texts = AppDriver.texts(list.getWindow().getDecorView());
        assertEquals("Rancangan Ramadhan", texts.get(0));
        // after slices from a section header onward, so each section is checked without depending
        // on where it starts; Agama has two programmes, each a title followed by a "time -
        // channel" line.
        assertEquals(Arrays.asList("Agama", "Tazkirah Sahur", "05:00 AM - TV Satu", "Tadarus Malam", "10:30 PM - TV Dua"), after(texts, "Agama", 5));
        assertEquals(Arrays.asList("Masakan", "Dapur Berbuka", "05:30 PM - TV Dua"), after(texts, "Masakan", 3));
        assertEquals(Arrays.asList("Drama", "Drama Pulang", "09:00 PM - TV Satu"), after(texts, "Drama", 3));

        // Share sends the row's own programme.
        row("Tadarus Malam").findViewById(R.id.action_share).performClick();
        String shared = sharedText(AppDriver.nextStarted(1000));
        // The expected text is the title, the time line written as "10:30 PM -TV Dua", a blank
        // line, then the start of the synopsis.
        assertTrue(shared, shared.startsWith("Tadarus Malam\n10:30 PM -TV Dua\n\nBacaan Al-Quran"));

        // A tap opens that programme's detail; a favourite changed there reloads the guide.
        AppDriver.tap(row("Drama Pulang"));
        // The guide starts the detail for a result, so this request is kept: it launches the
        // detail below and delivers the result back at the end.
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        // Robolectric does not start the requested activity, so the detail is launched from that
        // intent.
        ActivityDetail detail = new ActivityDetail(opened.intent);
        assertEquals("Drama Pulang", AppDriver.texts(detail.root()).get(1));
        detail.activity.findViewById(R.id.rancangan_action_favourite).performClick();
        // The favourite reaches the backend asynchronously, so GET api/favourite is polled for
        // fav_id 203 rather than checked once.
        assertTrue(AppDriver.runUntil(() -> favourites().contains("\"fav_id\":\"203\""), 5000));
        detail.activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(detail.activity).getResultCode());
        // The reload is detected by the recycler getting a new adapter instance; an adapter
        // updated in place would not pass this check.
        RecyclerView.Adapter<?> before = ((RecyclerView) list.findViewById(R.id.recycler_rancangan)).getAdapter();
        // receiveResult hands RESULT_OK and the original request to the guide, as onActivityResult
        // would receive them.
        shadowOf(list).receiveResult(opened.intent, Activity.RESULT_OK, null);
        assertTrue("the guide reloads", AppDriver.runUntil(() -> ((RecyclerView) list.findViewById(R.id.recycler_rancangan)).getAdapter() != before, 5000));
        // Removes the favourite this test added, so the backend's favourites are as they were
        // before the test.
        AppDriver.backend("POST", "api/unmark?category=program_ramadhan&id=203");
    }

    /** On a shorter screen: scrolled past its title, a section's header stays at the top until the next one pushes it up. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sectionHeaderStaysAtTheTopUntilTheNextPushesItUp() throws Exception {
        RecyclerView guide = list.findViewById(R.id.recycler_rancangan);
        LinearLayoutManager rows = (LinearLayoutManager) guide.getLayoutManager();
        // h is the height of the first child, the first section's header at this point, and is
        // used as the header height in the pixel comparisons.
        int h = guide.getChildAt(0).getHeight();
        Bitmap start = drawn(guide);
        // Adapter positions: the first section's header 0, its one programme 1, the next header 2.
        rows.scrollToPositionWithOffset(1, 0);
        Bitmap scrolled = drawn(guide);
        assertEquals(1, guide.getChildAdapterPosition(guide.getChildAt(0)));
        // After the scroll the header's own row is above the top, yet the top h pixel rows match
        // the unscrolled view, so the header is drawn pinned there.
        assertTrue("the first header is drawn at the top", sameRows(start, 0, scrolled, 0, h));
        // Places the next header h/2 pixels below the top. With h = 48, rows 24 to 47 of the
        // original header must appear at rows 0 to 23, meaning the pinned header was pushed up by
        // half.
        rows.scrollToPositionWithOffset(2, h / 2);
        assertTrue("half of it is pushed off", sameRows(start, h / 2, drawn(guide), 0, h - h / 2));
    }

    @Test
    public void detailShowsPlaysRemindsSharesMarksAndLinksTonton() throws Exception {
        // The clip URL uses the port of the app's REST base URL, which is where the backend serves
        // /media/clip.mp4.
        String clip = "http://localhost:" + Uri.parse(list.getString(R.string.rest_api_url)).getPort() + "/media/clip.mp4";
        // Registering media info for this data source lets the shadow player prepare it, with a
        // 60000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new MediaInfo(60000, 0));
        // A one-element array lets the create listener hand back the player that the detail screen
        // creates.
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = p);

        ActivityDetail detail = openDetail("Dapur Berbuka");
        assertEquals(Arrays.asList("Rancangan Ramadhan", "Dapur Berbuka", "05:30 PM - TV Dua", "Sinopsis",
                "Resepi juadah berbuka yang mudah disediakan dalam masa kurang sejam.", "Lakonan", "Chef Amin",
                "Tonton di tonton.com.my"), AppDriver.texts(detail.root()));

        // Play: the stream of the programme's embed code, on the surface once Android has created it.
        detail.tap(R.id.play_button_layout);
        assertTrue(AppDriver.runUntil(() -> player[0] != null, 5000));
        assertEquals(DataSource.toDataSource(clip), shadowOf(player[0]).getDataSource());
        View surface = detail.activity.findViewById(R.id.videoSurface);
        assertEquals(View.VISIBLE, detail.activity.findViewById(R.id.video_container).getVisibility());
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((android.view.SurfaceView) surface).getFakeSurfaceHolder();
        // The fake surface holder does not call its callbacks on its own, so surfaceCreated is
        // sent to each one; the player is expected to start only after this.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
        assertTrue(AppDriver.runUntil(() -> player[0].isPlaying(), 5000));
        // A touch on the video pauses it, the next one resumes it.
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertFalse(player[0].isPlaying());
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(player[0].isPlaying());

        detail.tap(R.id.rancangan_action_reminder);
        Intent reminder = AppDriver.nextStarted(1000);
        assertEquals(Intent.ACTION_INSERT, reminder.getAction());
        assertEquals("Dapur Berbuka", reminder.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals("TV Dua", reminder.getStringExtra(CalendarContract.Events.EVENT_LOCATION));
        // Timestamp.valueOf reads the time in the JVM default zone, so the expected begin time is
        // 17:30 local time on the stub schedule's day.
        assertEquals(java.sql.Timestamp.valueOf("2026-03-01 17:30:00").getTime(), reminder.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));

        detail.tap(R.id.rancangan_action_share);
        assertTrue(sharedText(AppDriver.nextStarted(1000)).startsWith("Dapur Berbuka\n05:30 PM -TV Dua\n\nResepi juadah"));

        detail.tap(R.id.rancangan_action_favourite);
        assertTrue("marked", AppDriver.runUntil(() -> favourites().contains("\"fav_id\":\"202\""), 5000));
        // The second tap must remove the favourite again, which the poll below confirms.
        detail.tap(R.id.rancangan_action_favourite);
        assertTrue("unmarked", AppDriver.runUntil(() -> !favourites().contains("\"fav_id\":\"202\""), 5000));

        detail.tap(R.id.frame_tonton);
        Intent tonton = AppDriver.nextStarted(1000);
        assertEquals(Intent.ACTION_VIEW, tonton.getAction());
        assertEquals("http://www.tonton.com.my", tonton.getDataString());
    }

    /** RESULT_OK, which reloads the guide, only when the favourite ends up changed. */
    @Test
    public void backReportsAChangeOnlyWhenTheFavouriteChanged() throws Exception {
        // A toolbar tap with no favourite change finishes the detail with RESULT_CANCELED.
        ActivityDetail untouched = openDetail("Tazkirah Sahur");
        untouched.tap(R.id.toolbar);
        assertTrue(untouched.activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(untouched.activity).getResultCode());

        // Marking and then unmarking returns the favourite to its starting state, so back must
        // still report RESULT_CANCELED.
        ActivityDetail twice = openDetail("Tazkirah Sahur");
        twice.tap(R.id.rancangan_action_favourite);
        assertTrue(AppDriver.runUntil(() -> favourites().contains("\"fav_id\":\"201\""), 5000));
        twice.tap(R.id.rancangan_action_favourite);
        twice.activity.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(twice.activity).getResultCode());
    }

    /** The stream URL is the backend's own clip; a programme without a stream only says so. */
    @Test
    public void streamIsTheServedClipAndAProgrammeWithoutOneShowsLoadError() throws Exception {
        String answer = new String(AppDriver.backend("GET", "api/ooyala/video/emb-dapur-01"), StandardCharsets.UTF_8);
        // (?s) lets . match newlines, and the greedy leading .* means that if several "url" fields
        // are present, the last one is taken.
        String url = answer.replaceAll("(?s).*\"url\":\"([^\"]+)\".*", "$1");
        // The URL taken from the embed answer must serve exactly the bytes of stubs/data/clip.mp4.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/clip.mp4")), AppDriver.backend("GET", url));

        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = p);
        ActivityDetail detail = openDetail("Drama Pulang");
        detail.tap(R.id.play_button_layout);
        // For a programme with no stream, play only shows a "Load Error" toast; no player is
        // created and the video container stays GONE.
        assertTrue(AppDriver.runUntil(() -> "Load Error".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNull(player[0]);
        assertEquals(View.GONE, detail.activity.findViewById(R.id.video_container).getVisibility());
    }

    // ---- helpers

    private static class ActivityDetail {
        /**
         * A detail activity launched from the intent the guide started, with helpers to reach its
         * window and tap its views.
         */
        final Activity activity;

        ActivityDetail(Intent intent) {
            activity = AppDriver.launch(RancanganRamadanDetailActivity.class, intent).get();
        }

        View root() {
            return activity.getWindow().getDecorView();
        }

        void tap(int id) {
            activity.findViewById(id).performClick();
        }
    }

    /** Opens the detail of a programme as a tap on its row in the guide does. */
    private ActivityDetail openDetail(String title) {
        // The tap makes the guide start the detail for a result, and that request intent is then
        // used to launch it.
        AppDriver.tap(row(title));
        return new ActivityDetail(shadowOf(list).getNextStartedActivityForResult().intent);
    }

    /** The view as drawn once the looper has laid it out. */
    private static Bitmap drawn(View view) throws Exception {
        // Because the condition is never true, this just runs the looper for 200 ms so pending
        // layout and scrolling finish before drawing.
        AppDriver.runUntil(() -> false, 200);
        return AppDriver.drawn(view);
    }

    /** Whether the n pixel rows of a from ya are those of b from yb. */
    private static boolean sameRows(Bitmap a, int ya, Bitmap b, int yb, int n) {
        // Compares n rows pixel by pixel across a's width; if either bitmap is too short or
        // narrower than a, getPixel throws.
        for (int y = 0; y < n; y++) for (int x = 0; x < a.getWidth(); x++) if (a.getPixel(x, ya + y) != b.getPixel(x, yb + y)) return false;
        return true;
    }

    private View row(String title) {
        // Finds the text, then walks up its parents to the enclosing FixedAspectRatioCardView,
        // which is the row; returns null if the text or such a parent is missing.
        View view = AppDriver.withText(list.getWindow().getDecorView(), title);
        while (view != null && !(view instanceof FixedAspectRatioCardView)) view = (View) view.getParent();
        return view;
    }

    private static List<String> after(List<String> texts, String first, int count) {
        // If first is missing, indexOf gives -1 and subList throws; a count that runs past the end
        // is cut off by Math.min.
        int i = texts.indexOf(first);
        return texts.subList(i, Math.min(texts.size(), i + count));
    }

    static String sharedText(Intent chooser) {
        // Share buttons start a chooser; the real share intent sits in EXTRA_INTENT, and its
        // EXTRA_TEXT is returned.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    static String favourites() {
        try {
            return new String(AppDriver.backend("GET", "api/favourite"), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // The checked failure is turned into an AssertionError so this helper can be called
            // inside runUntil lambdas.
            throw new AssertionError(e);
        }
    }
}
