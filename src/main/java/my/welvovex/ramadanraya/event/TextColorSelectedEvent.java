/*
 * Carries the chosen text colour's position in the public field pos.
 */
package my.welvovex.ramadanraya.event;

public class TextColorSelectedEvent {

    public int pos;

    public TextColorSelectedEvent(int pos) {
        this.pos = pos;
    }
}
