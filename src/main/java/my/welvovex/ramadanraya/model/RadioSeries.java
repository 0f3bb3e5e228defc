/*
 * Serializable title and description with getters only; no constructor or setter here fills them.
 */
package my.welvovex.ramadanraya.model;

import java.io.Serializable;

public class RadioSeries implements Serializable {

    String title;
    String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
