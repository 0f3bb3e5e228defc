/*
 * Contract for analytics backends: report a screen view and begin a tracking session.
 */
package my.welvovex.ramadanraya.analytics;

public interface Analytics {

    void sendScreenName(String screenName);

    public void startSession();
}
