/*
 * Serializable quote carrying an id, title, text, source and a server favourite flag, with a
 * separate chosen flag that callers may set.
 */
package my.welvovex.ramadanraya.model;

import java.io.Serializable;

/**
 * Only favourite_choosen can change after creation, as in DoaHarians.
 */
public class MutiaraKata implements Serializable {

    long id;
    String title;
    String text;
    String source;
    /**
     * Read through isFavourite; setFavourite_choosen writes only favourite_choosen and leaves this
     * flag as it was.
     */
    boolean is_favourite;
    boolean favourite_choosen;

    public long getId() { return id; }
    public String getTitle() { return title; }
    public String getText() { return text; }
    public String getSource() { return source; }
    public boolean isFavourite() { return is_favourite; }
    public void setFavourite_choosen(boolean favourite_choosen) {
        this.favourite_choosen = favourite_choosen;
    }
}
