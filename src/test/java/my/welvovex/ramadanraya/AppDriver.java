package my.welvovex.ramadanraya;

import android.app.Activity;
import android.content.Intent;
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
import java.net.BindException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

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

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Waits up to timeoutMs for a view showing the text under the view, then taps it; false if none showed. */
    public static boolean tapText(View root, String text, long timeoutMs) throws InterruptedException {
        if (!runUntil(() -> withText(root, text) != null, timeoutMs)) return false;
        tap(withText(root, text));
        return true;
    }

    /** Starts, as Android would, the app's activity an intent the app started names. */
    public static Activity follow(Intent intent) throws ClassNotFoundException {
        return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).get();
    }

    /** The body of the backend replacement's answer to a request such as ("GET", "/api/favourite"). */
    public static String backend(String method, String path) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                RuntimeEnvironment.getApplication().getString(R.string.rest_api_url).replaceAll("/$", "") + path).openConnection();
        c.setRequestMethod(method);
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Whether the backend replacement's GET /api/favourite lists the item of that category and id. */
    public static boolean favourite(String category, String id) {
        try {
            for (com.google.gson.JsonElement f : new com.google.gson.JsonParser().parse(backend("GET", "/api/favourite"))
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
