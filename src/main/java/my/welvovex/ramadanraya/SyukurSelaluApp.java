package my.welvovex.ramadanraya;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import my.welvovex.ramadanraya.internal.DaggerGraph;
import my.welvovex.ramadanraya.internal.Graph;
import my.welvovex.ramadanraya.internal.MainModule;

import timber.log.Timber;

/**
 * The application: holds the single Graph that every activity, fragment and service injects from.
 */
public class SyukurSelaluApp extends Application {

    private Graph mGraph;

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new Timber.DebugTree());
        mGraph = DaggerGraph.builder().mainModule(new MainModule(this)).build();
    }

    /**
     * Works from any context of the app (Activity, Service), since it goes through the
     * application context.
     */
    public static Graph graph(Context context) {
        return ((SyukurSelaluApp) context.getApplicationContext()).mGraph;
    }

    /**
     * The email a guest logs in with, one per device.
     */
    public static String getGuestEmail(Context context) {
        return "guest_" + getUdid(context) + "@app.example";
    }

    /**
     * The device id; like CmsRepository's, it falls back to Build.SERIAL where the device has none.
     */
    public static String getUdid(Context context) {
        String udid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (udid == null) {
            udid = Build.SERIAL;
        }
        return udid;
    }

    public static String getPlatform(Context context) {
        return "android";
    }
}
