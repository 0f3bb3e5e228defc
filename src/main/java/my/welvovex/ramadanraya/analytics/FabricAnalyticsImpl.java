/*
 * Analytics implementation that obtains the Crashlytics Answers singleton when constructed and
 * keeps it in mAnswers.
 */
package my.welvovex.ramadanraya.analytics;

import com.crashlytics.android.answers.Answers;

public class FabricAnalyticsImpl implements Analytics {


    private Answers mAnswers;

    public FabricAnalyticsImpl() {

        mAnswers = Answers.getInstance();

    }

    @Override
    public void sendScreenName(String screenName) {
    }

    @Override
    public void startSession() {

    }
}
