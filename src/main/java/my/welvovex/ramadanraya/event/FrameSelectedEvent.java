/*
 * Carries the selected frame's position in the public field pos.
 */
package my.welvovex.ramadanraya.event;

public class FrameSelectedEvent {

    public int pos;

    public FrameSelectedEvent(int pos) {
        this.pos = pos;
    }
}
