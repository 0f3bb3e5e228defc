/*
 * Robolectric tests drive MainActivity's profile tab against a local backend started through
 * AppDriver. Before each test, the backend is started and user data is stored through
 * PreferencesRepository, with an avatar URL on the same server. Every favourite the backend lists
 * is then unmarked, so each test starts with an empty favourites list. Each test marks favourites
 * over HTTP, launches MainActivity and switches tabs by tapping the tab's text. It then waits on
 * the favourites RecyclerView until its adapter and laid-out rows match the expected count.
 */
package my.welvovex.ramadanraya;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import my.welvovex.ramadanraya.fragment.FavoriteFragment;
import my.welvovex.ramadanraya.fragment.ProfileFragment;
import my.welvovex.ramadanraya.repository.PreferencesRepository;
import my.welvovex.ramadanraya.ui.MainActivity;
import my.welvovex.ramadanraya.ui.SettingsActivity;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "Profil Saya" tab of MainActivity and its Favorites page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ProfileTest {

    /**
     * Shared by every test and helper; RuntimeEnvironment gives the application Robolectric
     * created for the current test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Base URL from the rest_api_url resource; call() and the stored avatar URL append paths to it
     * directly, so the paths passed here carry no leading slash.
     */
    private final String server = app.getString(R.string.rest_api_url);
    /**
     * Assigned by each test when it launches MainActivity; tab() and favourites() read it, so they
     * can only run after that launch.
     */
    private Activity main;

    @Before
    public void backend() throws Exception {
        // The backend must be up before the favourites can be read and unmarked below.
        AppDriver.startBackend();
        new PreferencesRepository(app).setUserData("siti@mail.example", server + "media/icon.png", "Siti Aminah", "GY");
        // Reads the favourite_list array from GET api/favourite and unmarks each entry by its
        // category and fav_id, so marks left by earlier tests never change the row counts asserted
        // later.
        for (JsonElement f : new JsonParser().parse(new InputStreamReader(call("GET", "api/favourite").getInputStream(), UTF_8))
                .getAsJsonObject().getAsJsonArray("favourite_list")) {
            JsonObject o = f.getAsJsonObject();
            // post() asserts a 200, so a failed unmark stops the test here rather than leaving
            // stray rows.
            post("api/unmark?category=" + o.get("category").getAsString() + "&id=" + o.get("fav_id").getAsString());
        }
    }

    /**
     * Only configures the connection; the request goes out when the caller asks for the response
     * code or body.
     */
    private HttpURLConnection call(String method, String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server + pathAndQuery).openConnection();
        c.setRequestMethod(method);
        return c;
    }

    private void post(String pathAndQuery) throws Exception {
        // getResponseCode() is what sends the request; any status other than 200 fails the test.
        assertEquals(200, call("POST", pathAndQuery).getResponseCode());
    }

    private void tab(String name) throws Exception {
        // Looks the tab up by its visible text in the whole window, so the name must match the tab
        // label exactly.
        AppDriver.tap(AppDriver.withText(main.getWindow().getDecorView(), name));
        // The condition is never true, so this just runs the looper for 300 ms to let the tab
        // switch and its fragment transaction finish.
        AppDriver.runUntil(() -> false, 300);
    }

    private RecyclerView favourites(int rows) throws Exception {
        RecyclerView list = main.findViewById(R.id.recycle);
        // Waits until the adapter reports exactly rows items and that many children are laid out,
        // so titles() sees every row; for rows = 2 both counts must be 2. The wait result is not
        // asserted; callers assert through titles().
        AppDriver.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() == rows, 8000);
        return list;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // The first text found in each row is taken as its title, in on-screen order.
        for (int i = 0; i < list.getChildCount(); i++) out.add(AppDriver.texts(list.getChildAt(i)).get(0));
        return out;
    }

    @Test
    public void theProfileTabShowsTheUserARoundAvatarTheSettingsMenuAndTheFavorites() throws Exception {
        main = AppDriver.launch(MainActivity.class, new Intent(app, MainActivity.class)).get();
        tab("Profil Saya");

        assertEquals("Profil", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Siti Aminah", ((TextView) main.findViewById(R.id.profile_name)).getText().toString());
        ImageView avatar = main.findViewById(R.id.profile_image);
        // The avatar is loaded asynchronously from the backend, so the test polls for up to 8 s
        // until a drawable is set.
        assertTrue(AppDriver.runUntil(() -> avatar.getDrawable() != null, 8000));
        assertNotNull(AppDriver.lastRequest("GET /media/icon.png"));
        Drawable round = avatar.getDrawable();
        // The drawable is drawn into a 96x96 ARGB bitmap. Alpha, the top byte read with >>> 24,
        // must be 0 near the corner (2,2) and 255 at the centre (48,48), which shows the image is
        // clipped round.
        Bitmap drawn = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        round.setBounds(0, 0, 96, 96);
        round.draw(new Canvas(drawn));
        assertEquals(0, drawn.getPixel(2, 2) >>> 24);
        assertEquals(255, drawn.getPixel(48, 48) >>> 24);

        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals("Favorites", tabs.getTabAt(0).getText().toString());
        // The profile screen is the fragment in fragment_container; its favourites page is the
        // first child fragment in the tab pager.
        ProfileFragment profile = (ProfileFragment) ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(profile.getChildFragmentManager().getFragments().get(0) instanceof FavoriteFragment);

        // The settings menu item starts SettingsActivity, read back as the next started intent.
        shadowOf(main).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), AppDriver.nextStarted(2000).getComponent().getClassName());
    }

    @Test
    public void favouritesAreListedNewestFirstSharedAndUnmarked() throws Exception {
        // Marked as the other screens mark them: category and id, or the feed's form.
        post("api/mark?category=mutiara_kata&id=1");
        // The feed form marks a post by its own id with title, description and category, instead
        // of by category and id alone.
        post("api/mark?id=fb-1001&title=Ramadan%20Raya&description=Selamat%20berbuka!&category=facebook");
        main = AppDriver.launch(MainActivity.class, new Intent(app, MainActivity.class)).get();
        tab("Profil Saya");
        RecyclerView list = favourites(2);
        // The feed post, marked second, comes first, which shows newest-first order; the
        // mutiara_kata row shows the title the backend holds for id 1.
        assertEquals(List.of("Ramadan Raya", "Sabar"), titles(list));
        // A feed row shows its title, description and category, in that order.
        assertEquals(List.of("Ramadan Raya", "Selamat berbuka!", "facebook"), AppDriver.texts(list.getChildAt(0)));

        list.getChildAt(1).findViewById(R.id.share).performClick();
        // Sharing starts a chooser; the real send intent is nested in it under EXTRA_INTENT.
        Intent share = AppDriver.nextStarted(2000).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Sabar\n"));

        // The like button on a listed favourite unmarks it. The wait needs the last unmark request
        // to carry id fb-1001 before its category is checked, then the list must shrink to one
        // row.
        list.getChildAt(0).findViewById(R.id.like).performClick();
        assertTrue(AppDriver.runUntil(() -> AppDriver.lastRequest("POST /api/unmark") != null
                && "fb-1001".equals(AppDriver.lastRequest("POST /api/unmark").get("id")), 5000));
        assertEquals("facebook", AppDriver.lastRequest("POST /api/unmark").get("category"));
        assertEquals(List.of("Sabar"), titles(favourites(1)));

        // After the removal the remaining favourite has moved up to row 0.
        list.getChildAt(0).findViewById(R.id.like).performClick();
        assertTrue(AppDriver.runUntil(() -> "mutiara_kata".equals(AppDriver.lastRequest("POST /api/unmark").get("category")), 5000));
        assertEquals("1", AppDriver.lastRequest("POST /api/unmark").get("id"));
    }

    @Test
    public void returningToTheTabShowsEachFavouriteOnce() throws Exception {
        post("api/mark?category=mutiara_kata&id=2");
        post("api/mark?category=mutiara_kata&id=3");
        main = AppDriver.launch(MainActivity.class, new Intent(app, MainActivity.class)).get();
        tab("Profil Saya");
        // Both marked favourites are listed after the first visit.
        assertEquals(List.of("Ilmu", "Syukur"), titles(favourites(2)));
        tab("Utama");
        tab("Profil Saya");
        // Leaving the tab and coming back must give the same two rows, not the same favourites
        // appended a second time.
        assertEquals(List.of("Ilmu", "Syukur"), titles(favourites(2)));
    }
}
