/*
 * Carries the chosen text's position in the public field pos.
 */
package my.welvovex.ramadanraya.event;

public class TextSelectedEvent {

    public int pos;

    public TextSelectedEvent(int pos) {
        this.pos = pos;
    }
}
