/*
 * Fans analytics calls out to the backends built in init. Each screen name goes to both the Google
 * and the Lotame implementation, while startSession reaches only Lotame. The class is scoped as a
 * singleton for injection.
 */
package my.welvovex.ramadanraya.analytics;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AnalyticsHelper implements Analytics {


    private Context mContext;
    private Analytics mGoogleAnalytics;
    private Analytics mFabricAnalytics;
    private Analytics mLotameAnalytics;

    @Inject
    public AnalyticsHelper(Context context) {
        mContext = context;
        // init must run here because both reporting methods dereference the backend fields without
        // null checks.
        init();
    }

    protected void init() {
        mGoogleAnalytics = new GoogleAnalyticsImpl(mContext);
        mLotameAnalytics = new LotameAnalyticsImpl(mContext);
    }

    @Override
    public void sendScreenName(String screenName) {
        mGoogleAnalytics.sendScreenName(screenName);
        mLotameAnalytics.sendScreenName(screenName);
    }

    @Override
    public void startSession() {
        mLotameAnalytics.startSession();
    }
}
