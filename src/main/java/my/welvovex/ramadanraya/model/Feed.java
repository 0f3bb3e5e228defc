/*
 * Holds a feed item. The constructor fills only title and image, which leaves id, type, source,
 * url and date null and both flags false until they are set elsewhere. Date text is derived on
 * demand through getDateFormated.
 */
package my.welvovex.ramadanraya.model;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Feed {
    String id;
    String type;
    String from;
    String url;
    String title;
    String image;
    Date date;
    boolean has_image;
    /**
     * Gives a two-digit day plus the abbreviated month name in the default locale.
     */
    DateFormat dateFormat = new SimpleDateFormat("dd MMM", Locale.getDefault());
    boolean is_favourite;
    boolean favourite_choosen;

    public Feed(String title, String image) {
        this.title=title;
        this.image=image;
    }

    public String getId() {
        return id;
    }
    public String getType() {
        return type;
    }
    public String getFrom() {
        return from;
    }
    public String getTitle() {
        return title;
    }
    public Date getDate() {
        return date;
    }
    public String getUrl() {
        return url;
    }
    public String getImage() {
        return image;
    }
    public boolean isHasImage() {
        return has_image;
    }

    /**
     * Throws if date is null, which is its state when only the constructor has run.
     */
    public String getDateFormated() {
        return dateFormat.format(getDate());
    }

    public boolean is_favourite() {
        return is_favourite;
    }
    public boolean isFavourite_choosen() {
        return favourite_choosen;
    }
    public void setFavourite_choosen(boolean favourite_choosen) {
        this.favourite_choosen = favourite_choosen;
    }
}
