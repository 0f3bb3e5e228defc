package my.welvovex.ramadanraya;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

/**
 * The start (README): the backend replacement, then the app from its launcher activity, following
 * each activity it starts. Taps given as -Dtaps=text,text are made, in order, on the screen that
 * shows that text when the app starts nothing by itself. Each screen reached is drawn to
 * target/screens/NN_Activity.png and its texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        AppDriver.startBackend();
        Deque<String> taps = new ArrayDeque<>();
        for (String tap : System.getProperty("taps", "").split(",")) if (!tap.isEmpty()) taps.add(tap);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (int n = 1; intent != null && n <= 20; n++) {
            Activity activity = AppDriver.launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).get();
            Intent next = AppDriver.nextStarted(8000);
            while (next == null && !taps.isEmpty()) {
                View target = AppDriver.withText(activity.getWindow().getDecorView(), taps.peek());
                if (target == null) break;
                taps.poll();
                AppDriver.tap(target);
                next = AppDriver.nextStarted(8000);
            }
            File png = new File("target/screens", String.format("%02d_%s.png", n, activity.getClass().getSimpleName()));
            AppDriver.screenshot(activity, png);
            System.out.println("== " + activity.getClass().getSimpleName() + " (" + png + ")");
            System.out.println("   " + AppDriver.texts(activity.getWindow().getDecorView()));
            while (next != null && next.getComponent() == null) {
                System.out.println("   asks the system for " + next);
                next = AppDriver.nextStarted(100);
            }
            intent = next;
        }
    }
}
