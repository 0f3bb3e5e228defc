/*
 * Tags a button press by string; is matches tags with equals, so case counts.
 */
package my.welvovex.ramadanraya.event;

public class ButtonClickedEvent {

    String tag;

    public ButtonClickedEvent(String tag) {
        this.tag = tag;
    }

    public boolean is(String tag) {
        return this.tag.equals(tag);
    }
}
