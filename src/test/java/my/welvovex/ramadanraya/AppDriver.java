package my.welvovex.ramadanraya;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.BindException;
import java.net.ConnectException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import my.welvovex.ramadanraya.client.RestApi;
import rx.Observable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Android would under Robolectric: the backend replacement on this machine, the
 * activities the app starts, the main looper driven in step with the app's background threads.
 */
public class AppDriver {

    private static boolean backendUp;

    /** Starts the backend replacement once per JVM, on the port res/values/config.xml names. */
    public static void startBackend() throws Exception {
        if (backendUp) return;
        try {
            Backend.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.rest_api_url)).getPort());
        } catch (BindException alreadyRunning) {
            // A backend started by hand or by an earlier sandbox answers on the port.
        }
        backendUp = true;
    }

    /** Activities are checked as on a device that has only a browser for https links (no store app). */
    public static void browserOnly() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browse");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, links);
    }

    /** The screen's RestApi (a field of the given class) answers every call as with no network. */
    public static void offline(Object screen, Class<?> declaring) throws Exception {
        Field api = declaring.getDeclaredField("restApi");
        api.setAccessible(true);
        api.set(screen, Proxy.newProxyInstance(RestApi.class.getClassLoader(), new Class<?>[]{RestApi.class},
                (proxy, method, args) -> Observable.error(new ConnectException("no network"))));
    }

    /** Runs the main looper (with the clock) until the condition holds; false after timeoutMs. */
    public static boolean runUntil(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    public static <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** The next activity the app asked to start, or null; runs the looper up to timeoutMs for it. */
    public static Intent nextStarted(long timeoutMs) throws InterruptedException {
        Intent[] found = new Intent[1];
        runUntil(() -> (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, timeoutMs);
        return found[0];
    }

    /** The texts of the visible TextViews (buttons included) under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }

    /** The visible view whose text is the given one, or null. */
    public static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view, or the nearest ancestor that takes clicks. */
    public static void tap(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
        }
    }

    /** What the view shows, drawn into a bitmap of its size. */
    public static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws Exception {
        Bitmap bitmap = drawn(activity.getWindow().getDecorView());
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The body the backend replacement answers to a GET of the path, e.g. "/api/favourite". */
    public static String backendGet(String path) throws Exception {
        return new String(backend("GET", path), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** A pull on the SwipeRefreshLayout: calls its refresh listener, as the finished gesture does. */
    public static void pull(View swipeRefreshLayout) throws Exception {
        java.lang.reflect.Field listener = swipeRefreshLayout.getClass().getDeclaredField("mListener");
        listener.setAccessible(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(swipeRefreshLayout)).onRefresh();
    }

    /** The markers on the Google Maps stand-in's map of the MapView, as "lat,lng", in the order added. */
    public static List<String> markers(View mapView) throws Exception {
        java.lang.reflect.Field map = mapView.getClass().getDeclaredField("map");
        map.setAccessible(true);
        Object googleMap = map.get(mapView);
        java.lang.reflect.Field markers = googleMap.getClass().getDeclaredField("markers");
        markers.setAccessible(true);
        List<String> out = new ArrayList<>();
        for (Object marker : (List<?>) markers.get(googleMap)) {
            java.lang.reflect.Field position = marker.getClass().getDeclaredField("position");
            position.setAccessible(true);
            com.google.android.gms.maps.model.LatLng at = (com.google.android.gms.maps.model.LatLng) position.get(marker);
            out.add(at.latitude + "," + at.longitude);
        }
        return out;
    }

    /**
     * The decoded query of the last request the backend answered on "METHOD /path"
     * (e.g. "POST /api/auth"), or null when there was none.
     */
    public static java.util.Map<String, String> lastRequest(String methodAndPath) {
        List<String> all = new ArrayList<>(Backend.received());
        for (int i = all.size() - 1; i >= 0; i--) {
            String[] request = all.get(i).split("\\?", 2);
            if (!request[0].equals(methodAndPath)) continue;
            java.util.Map<String, String> query = new java.util.HashMap<>();
            for (String pair : request.length > 1 ? request[1].split("&") : new String[0]) {
                String[] kv = pair.split("=", 2);
                query.put(java.net.URLDecoder.decode(kv[0], java.nio.charset.StandardCharsets.UTF_8),
                        kv.length > 1 ? java.net.URLDecoder.decode(kv[1], java.nio.charset.StandardCharsets.UTF_8) : "");
            }
            return query;
        }
        return null;
    }

    /**
     * Makes a one-second H.264 test-pattern clip of the given size with the host's ffmpeg, as a
     * device camera would record it, and gives its first frame to the platform's frame reader
     * (MediaMetadataRetriever), which under Robolectric decodes nothing itself.
     */
    public static File clip(File file, int width, int height) throws Exception {
        file.getParentFile().mkdirs();
        File frame = new File(file.getPath() + ".png");
        for (String[] cmd : new String[][]{
                {"ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=" + width + "x" + height + ":rate=10:duration=1",
                        "-pix_fmt", "yuv420p", "-c:v", "libx264", file.getPath()},
                {"ffmpeg", "-v", "error", "-y", "-i", file.getPath(), "-frames:v", "1", frame.getPath()}}) {
            if (new ProcessBuilder(cmd).inheritIO().start().waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd));
        }
        byte[] png = java.nio.file.Files.readAllBytes(frame.toPath());
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(file.getPath(), 1L, android.graphics.BitmapFactory.decodeByteArray(png, 0, png.length));
        frame.delete();
        return file;
    }

    /**
     * Sends a request to the backend replacement (path and query, or a full URL) and returns the
     * body of its answer, error answers included.
     */
    public static byte[] backend(String method, String path) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                new java.net.URL(RuntimeEnvironment.getApplication().getString(R.string.rest_api_url)), path).openConnection();
        c.setRequestMethod(method);
        try (java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * Lets ButterKnife's @OnClick listeners take clicks again. A click turns them all off until a
     * task it posts to the main looper runs; Robolectric drops that task when a test ends, so a
     * test that ends right after a click would leave the next tests' @OnClick taps ignored.
     */
    public static void enableClicks() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Waits up to timeoutMs for a view showing the text under the view, then taps it; false if none showed. */
    public static boolean tapText(View root, String text, long timeoutMs) throws InterruptedException {
        if (!runUntil(() -> withText(root, text) != null, timeoutMs)) return false;
        tap(withText(root, text));
        return true;
    }

    /** Taps the up arrow (the navigation button) of the screen's toolbar. */
    public static void tapUp(Activity activity) {
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
    }

    /** Starts, as Android would, the app's activity an intent the app started names. */
    public static Activity follow(Intent intent) throws ClassNotFoundException {
        return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).get();
    }

    /** Whether the backend replacement's GET /api/favourite lists the item of that category and id. */
    public static boolean favourite(String category, String id) {
        try {
            for (com.google.gson.JsonElement f : new com.google.gson.JsonParser().parse(backendGet("/api/favourite"))
                    .getAsJsonObject().getAsJsonArray("favourite_list")) {
                com.google.gson.JsonObject o = f.getAsJsonObject();
                if (category.equals(o.get("category").getAsString()) && id.equals(o.get("fav_id").getAsString())) return true;
            }
            return false;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
