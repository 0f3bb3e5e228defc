package my.welvovex.ramadanraya.analytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import my.welvovex.ramadanraya.R;

/**
 * Sends each screen name to Google Analytics as a screen view.
 */
public class GoogleAnalyticsImpl implements Analytics {

    private Tracker mTracker;

    public GoogleAnalyticsImpl(Context context) {
        mTracker = GoogleAnalytics.getInstance(context).newTracker(context.getString(R.string.ga_tracking_id));
    }

    @Override
    public void sendScreenName(String screenName) {
        mTracker.setScreenName(screenName);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Google Analytics starts its sessions itself.
     */
    @Override
    public void startSession() {
    }
}
