/*
 * Robolectric tests of the Raudhah talk list and its detail screen against the local backend.
 * Setup launches the list with a TITLE extra and waits until the Nasyid Ramadhan row exists. A
 * detail screen is opened by tapping a row and launching the detail activity with the intent that
 * tap started. The tests check the list of related talks, the stream URI given to the VideoView,
 * the share text, favourite round trips, the tonton link and the opening of a related talk. They
 * reuse favourites and sharedText from RancanganRamadanTest.
 */
package my.welvovex.ramadanraya;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import my.welvovex.ramadanraya.model.Raudah;
import my.welvovex.ramadanraya.repository.PreferencesRepository;
import my.welvovex.ramadanraya.ui.RaudhahActivity;
import my.welvovex.ramadanraya.ui.RaudhahDetailActivity;
import my.welvovex.ramadanraya.view.FixedAspectRatioCardView;

import static my.welvovex.ramadanraya.RancanganRamadanTest.favourites;
import static my.welvovex.ramadanraya.RancanganRamadanTest.sharedText;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The Raudhah talks (stubs/data/raudhah.json: four in Kuliah, one in Nasyid). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class RaudhahTest {

    /**
     * The list activity launched before each test; row searches its window.
     */
    private Activity list;

    @Before
    public void openListAsTheHomeMenuDoes() throws Exception {
        AppDriver.startBackend();
        AppDriver.enableClicks();
        list = AppDriver.launch(RaudhahActivity.class, new Intent().putExtra("TITLE", "Raudhah")).get();
        assertTrue("the talks load", AppDriver.runUntil(() -> row("Nasyid Ramadhan") != null, 10000));
    }

    /** A test ending right after a tap leaves @OnClick listeners off (AppDriver.enableClicks). */
    @After
    public void clicksOnForTheNextTest() throws Exception {
        AppDriver.enableClicks();
    }

    @Test
    public void listGroupsTalksByCategoryAndATapOpensOne() throws Exception {
        // All strings on screen in order: the title, then each category header followed by its
        // talks.
        assertEquals(Arrays.asList("Raudhah", "Kuliah", "Makna Puasa", "Adab Berbuka", "Malam Al-Qadr", "Zakat Fitrah",
                "Nasyid", "Nasyid Ramadhan"), AppDriver.texts(list.getWindow().getDecorView()));
        // The title passed at launch is read back from the preferences.
        assertEquals("Raudhah", new PreferencesRepository(list).getTitleRaudhah());

        AppDriver.tap(row("Zakat Fitrah"));
        Intent detail = AppDriver.nextStarted(1000);
        assertEquals(RaudhahDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The talk is passed as a serializable Raudah extra under the key "raudah".
        assertEquals("Zakat Fitrah", ((Raudah) detail.getSerializableExtra("raudah")).getTitle());
    }

    @Test
    public void detailShowsTheTalkAndRelatedOnesPlaysSharesMarksAndOpensARelatedTalk() throws Exception {
        Activity detail = openDetail("Adab Berbuka");
        // The related list fills asynchronously; three rows are expected, the other Kuliah talks.
        assertTrue(AppDriver.runUntil(() -> related(detail).size() == 3, 5000));
        assertEquals(Arrays.asList("Raudhah", "Adab Berbuka", "TV Satu", "Sinopsis",
                "Adab-adab ringkas ketika berbuka puasa bersama keluarga dan jiran."), AppDriver.texts(detail.getWindow().getDecorView()).subList(0, 5));
        // Compared as sets, because only membership is asserted here, not order.
        assertEquals(new HashSet<>(Arrays.asList("Makna Puasa", "Malam Al-Qadr", "Zakat Fitrah")), new HashSet<>(related(detail)));

        detail.findViewById(R.id.play_button_layout).performClick();
        // The talk's own stream (the programmes' is clip.mp4).
        String clip = "http://localhost:" + Uri.parse(detail.getString(R.string.rest_api_url)).getPort() + "/media/talk.mp4";
        VideoView video = detail.findViewById(R.id.fullscreen_video_view);
        // The URI is polled because the VideoView receives it only after the play tap has been
        // handled.
        assertTrue(AppDriver.runUntil(() -> clip.equals(shadowOf(video).getVideoURIString()), 5000));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.video_container).getVisibility());

        detail.findViewById(R.id.rancangan_action_share).performClick();
        Intent share = AppDriver.nextStarted(1000);
        // The chooser's inner intent carries the list title as its subject.
        assertEquals("Raudhah", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_SUBJECT));
        // The time part is empty here, so the second line reads " -TV Satu" before the synopsis.
        assertTrue(sharedText(share), sharedText(share).startsWith("Adab Berbuka\n -TV Satu\n\nAdab-adab ringkas"));

        // The code keeps the favourite button and the tonton banner hidden here; their bindings still work.
        detail.findViewById(R.id.rancangan_action_favourite).performClick();
        // Here the favourite id is the talk's embed code string, not a number.
        assertTrue("marked", AppDriver.runUntil(() -> favourites().contains("\"fav_id\":\"emb-raudhah-302\""), 5000));
        detail.findViewById(R.id.rancangan_action_favourite).performClick();
        assertTrue("unmarked", AppDriver.runUntil(() -> !favourites().contains("\"fav_id\":\"emb-raudhah-302\""), 5000));
        detail.findViewById(R.id.frame_tonton).performClick();
        assertEquals("http://www.tonton.com.my", AppDriver.nextStarted(1000).getDataString());

        // Tapping a related row starts another detail for that talk and finishes the current one.
        AppDriver.tap(AppDriver.withText(detail.findViewById(R.id.videos_list), "Zakat Fitrah"));
        Intent next = AppDriver.nextStarted(1000);
        assertEquals(RaudhahDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Zakat Fitrah", ((Raudah) next.getSerializableExtra("raudah")).getTitle());
        assertTrue("the related talk opens in its place", detail.isFinishing());
        Activity related = AppDriver.follow(next);
        // After AppDriver.tapUp, the related detail must be finishing.
        AppDriver.tapUp(related);
        assertTrue(related.isFinishing());
    }

    /** Each row shares its own talk, whichever row the holder was made for. */
    @Test
    public void everyRowSharesItsOwnTalk() throws Exception {
        // Pairs of a talk title and the start of its synopsis; a row's share text is the title, a
        // newline and then the synopsis, with no channel line.
        String[][] talks = {{"Makna Puasa", "Perbincangan tentang"}, {"Adab Berbuka", "Adab-adab ringkas"},
                {"Malam Al-Qadr", "Cara menghidupkan"}, {"Zakat Fitrah", "Siapa yang wajib"}, {"Nasyid Ramadhan", "Persembahan nasyid"}};
        for (String[] talk : talks) {
            // Shares from every row in turn, so any holder bound to the wrong talk would fail
            // here.
            row(talk[0]).findViewById(R.id.action_share).performClick();
            String shared = sharedText(AppDriver.nextStarted(1000));
            assertTrue(shared, shared.startsWith(talk[0] + "\n" + talk[1]));
        }
    }

    /** The only talk of its category: the header shows it and the list of other talks stays empty. */
    @Test
    public void aTalkAloneInItsCategoryHasNoRelatedTalks() throws Exception {
        Activity detail = openDetail("Nasyid Ramadhan");
        assertTrue(AppDriver.runUntil(() -> AppDriver.withText(detail.getWindow().getDecorView(), "Nasyid Ramadhan") != null, 5000));
        // With no other talk in Nasyid, the related list has no child views.
        assertEquals(0, ((ViewGroup) detail.findViewById(R.id.videos_list)).getChildCount());
    }

    // ---- helpers

    private Activity openDetail(String title) throws InterruptedException {
        AppDriver.tap(row(title));
        // Here the detail is started as a plain activity, so it is taken from nextStarted instead
        // of a for-result request.
        return AppDriver.launch(RaudhahDetailActivity.class, AppDriver.nextStarted(1000)).get();
    }

    private View row(String title) {
        // Walks up from the matched text to its FixedAspectRatioCardView row; returns null if
        // either is missing.
        View view = AppDriver.withText(list.getWindow().getDecorView(), title);
        while (view != null && !(view instanceof FixedAspectRatioCardView)) view = (View) view.getParent();
        return view;
    }

    private static List<String> related(Activity detail) {
        ViewGroup rows = detail.findViewById(R.id.videos_list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Reads the title view of each related row in its displayed order.
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.video_title)).getText().toString());
        }
        return titles;
    }
}
