/*
 * Drives MainActivity's feed tab under Robolectric. The test opens the tab, waits for the cards,
 * then checks how a post and a tweet are drawn, the clickable parts of a caption, the share
 * chooser, liking and unliking against the backend, and refreshing by a pulled list. The one test
 * runs its steps in order on the same activity, so later checks rely on earlier likes having been
 * undone.
 */
package my.welvovex.ramadanraya;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import my.welvovex.ramadanraya.fragment.BaseFragment;
import my.welvovex.ramadanraya.ui.MainActivity;

import static my.welvovex.ramadanraya.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The feed tab of MainActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class FeedTest {

    /** The shown card whose caption starts with the text. */
    static View card(RecyclerView list, String caption) {
        // Only children the RecyclerView has laid out are searched, so a card scrolled out of view
        // gives null, just as a missing one does.
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            if (((TextView) card.findViewById(R.id.caption)).getText().toString().startsWith(caption)) return card;
        }
        return null;
    }

    /**
     * Gives the drawable resource id of the card's like button as DoaMutiaraTest.icon reads it,
     * for comparison with the empty and the selected heart drawables.
     */
    static int heart(View card) {
        return DoaMutiaraTest.icon(card.findViewById(R.id.like));
    }

    /**
     * A finger pulls the list down. The layout shows its spinner and calls its listener when the
     * spinner's view animation ends, which Robolectric never draws: the test calls that listener.
     */
    static void pull(SwipeRefreshLayout view) throws Exception {
        long t = SystemClock.uptimeMillis();
        // The finger lands at y 10, then 30 moves of 20 px carry it to y 610, each timed at t plus
        // its y, and it lifts at t plus 700.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 610; y += 20) view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 610, 0));
        // Checked before the listener is called, so the listener runs only when the drag itself
        // started a refresh.
        assertTrue(view.isRefreshing());
        // Reading the layout's private listener field lets the test fire the same callback the
        // finished animation would.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
    }

    @Test
    public void feedShowsPostsMarksTagsAndLinksLikesAndUnlikesAndShares() throws Exception {
        // FeedTest has no @Before, so DoaMutiaraTest's setup is called by hand before launch.
        new DoaMutiaraTest().setUp();
        Activity main = launch(MainActivity.class, new Intent()).get();
        assertTrue(tapText(main.getWindow().getDecorView(), "Suapan", 10000));
        assertTrue(runUntil(() -> main.findViewById(R.id.recycler_view) != null
                && card(main.findViewById(R.id.recycler_view), "Jadual") != null, 10000));
        RecyclerView list = main.findViewById(R.id.recycler_view);
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_refresh_layout);
        assertFalse(swipe.isRefreshing());

        View post = card(list, "Selamat berbuka"), tweet = card(list, "Jadual");
        assertEquals(Arrays.asList("Ramadan Raya", "facebook.com"), texts(post).subList(0, 2));
        View picture = post.findViewById(R.id.imageView);
        assertEquals(View.VISIBLE, picture.getVisibility());
        // The height must equal the width divided by 1.78, rounded: a picture 320 px wide needs a
        // height of 180, since 320 / 1.78 is about 179.8.
        assertEquals("the picture keeps its 16:9 shape", Math.round(picture.getWidth() / 1.78f), picture.getHeight());
        assertEquals(Arrays.asList("@ramadanraya", "twitter.com"), texts(tweet).subList(0, 2));
        assertEquals(View.GONE, tweet.findViewById(R.id.imageView).getVisibility());
        Spanned caption = (Spanned) ((TextView) tweet.findViewById(R.id.caption)).getText();
        List<String> marked = new ArrayList<>();
        // The text under each ClickableSpan is collected, so the expected list fixes both which
        // pieces are marked and their order.
        for (ClickableSpan s : caption.getSpans(0, caption.length(), ClickableSpan.class)) {
            marked.add(caption.subSequence(caption.getSpanStart(s), caption.getSpanEnd(s)).toString());
        }
        assertEquals(Arrays.asList("#Ramadan", "@jakim", "https://app.example/solat"), marked);

        tweet.findViewById(R.id.share).performClick();
        // The chooser's EXTRA_INTENT carries the real share intent, and only the start of its text
        // is compared.
        Intent chooser = nextStarted(3000);
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("@ramadanraya\nJadual waktu solat kini dikemas kini setiap hari untuk semua zon. #Ramadan @jakim https://app.example/solatMuat turun"));

        assertEquals(R.drawable.ic_favourite_cyan, heart(post));
        post.findViewById(R.id.like).performClick();
        // Polls until the backend holds the like, then the heart must have switched to the
        // selected drawable.
        assertTrue(runUntil(() -> favourite("facebook", "fb-1001"), 5000));
        assertEquals(R.drawable.ic_favorite_cyan_selected, heart(post));
        post.findViewById(R.id.like).performClick();
        assertTrue(runUntil(() -> !favourite("facebook", "fb-1001"), 5000));
        assertEquals(R.drawable.ic_favourite_cyan, heart(post));

        // Liked elsewhere meanwhile: pulled, the list loads again and the heart shows it.
        backend("POST", "/api/mark?category=instagram&id=ig-3001&title=ramadanraya");
        assertEquals(R.drawable.ic_favourite_cyan, heart(card(list, "Suasana bazar")));
        pull(swipe);
        assertTrue(runUntil(() -> !swipe.isRefreshing() && heart(card(list, "Suasana bazar")) == R.drawable.ic_favorite_cyan_selected, 10000));
        card(list, "Suasana bazar").findViewById(R.id.like).performClick();
        assertTrue(runUntil(() -> !favourite("instagram", "ig-3001"), 5000));

        // A pull with no network ends its spinner too.
        offline(((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.fragment_container), BaseFragment.class);
        pull(swipe);
        assertTrue(runUntil(() -> !swipe.isRefreshing(), 5000));
    }
}
