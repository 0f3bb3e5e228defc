/*
 * Holds a serializable detail record with a description, coordinates stored as strings, a main
 * image and a list of further images. Getters follow the raw field names for name and location,
 * while the favourite getter is spelled isFavorite. There are no setters, so all values come from
 * outside this class.
 */
package my.welvovex.ramadanraya.model;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class FeaturedMasjidDetail implements Serializable {

    long id;
    String masjid_name;
    String description;
    String masjid_location;
    String latitude;
    String longitude;
    String image;
    List<String> images;
    DateFormat dateFormat = new SimpleDateFormat("dd MMM", Locale.getDefault());
    boolean is_favourite;

    public long getId() {
        return id;
    }
    public String getMasjid_name() {return masjid_name;}
    public String getDescription() {return description;}
    public String getMasjid_location() {return masjid_location;}
    public String getImage() {    return image;  }
    public String getLatitude() {return latitude; }
    public String getLongitude() {return longitude;}
    public List<String> getImages() {   return images; }
    public boolean isFavorite() {    return is_favourite;  }

}
