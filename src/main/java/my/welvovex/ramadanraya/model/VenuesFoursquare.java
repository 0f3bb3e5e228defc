/*
 * Holds a serializable venue with an id, a name and a LocationFoursquare value, each read-only
 * through getters.
 */
package my.welvovex.ramadanraya.model;

import java.io.Serializable;

public class VenuesFoursquare implements Serializable {

    String id;
    String name;
    LocationFoursquare location;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public LocationFoursquare getLocation() {
        return location;
    }
}
