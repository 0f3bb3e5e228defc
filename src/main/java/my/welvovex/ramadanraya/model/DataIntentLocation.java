package my.welvovex.ramadanraya.model;

import java.io.Serializable;

/**
 * The user's position and its place label, passed to the menu screens as the "data" extra.
 */
public class DataIntentLocation implements Serializable {

    double lat;
    double lng;
    String location;

    public DataIntentLocation(double lat, double lng, String location) {
        this.lat = lat;
        this.lng = lng;
        this.location = location;
    }

    public String getLocation() {
        return location;
    }
}
