/*
 * Wraps a list of VenuesFoursquare entries and returns the stored list reference.
 */
package my.welvovex.ramadanraya.model;

import java.util.List;

public class ResponseFoursquare {

    List<VenuesFoursquare> venues;

    public List<VenuesFoursquare> getVenues() {
        return venues;
    }
}
