/*
 * Carries the file path of a finished render in the public field path.
 */
package my.welvovex.ramadanraya.event;

public class VideoRenderedCompleteEvent {

    public String path;

    public VideoRenderedCompleteEvent(String path) {
        this.path = path;
    }
}
