package my.welvovex.ramadanraya.model;

import java.io.Serializable;

/**
 * A venue's location as Foursquare sends it; distance is in metres from the searched point.
 */
public class LocationFoursquare implements Serializable {

    String address;
    String city;
    double lat;
    double lng;
    int distance;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public double getLatitude() {
        return lat;
    }

    public double getLongitude() {
        return lng;
    }

    /**
     * In kilometres, as the list shows it: 1234 metres give 1.234.
     */
    public double getDistance() {
        return distance / 1000.0;
    }
}
