/*
 * Carries the recorded clip's file path; VideoCameraFragment posts it after a successful stop.
 */
package my.welvovex.ramadanraya.event;

public class VideoCompleteEvent {

    String url;

    public VideoCompleteEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
