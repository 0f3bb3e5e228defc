/*
 * Holds list-level fields for one record: an id, name, location, image and favourite flag, each
 * read-only since the class has no setters.
 */
package my.welvovex.ramadanraya.model;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class FeaturedMasjid {

    //list masjid

    long id;
    String masjid_name;
    String masjid_location;
    String image;
    /**
     * Each instance creates its own day-and-short-month formatter in the default locale.
     */
    DateFormat dateFormat = new SimpleDateFormat("dd MMM", Locale.getDefault());
    boolean is_favourite;

    public FeaturedMasjid() {

    }

    public long getId() {return id;}
    public String getMasjidName() {return masjid_name;}
    public String getMasjidLocation() { return masjid_location;}
    public String getImage() {  return image; }
    public boolean isFavourite() {    return is_favourite;  }
}
