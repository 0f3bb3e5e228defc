/*
 * Mutable holder for a position, its place and district names and a detected flag. An instance is
 * made empty and then filled field by field through the setters.
 */
package my.welvovex.ramadanraya.model;

public class LocationDetails {

    /**
     * Until setLat and setLng run, a fresh instance reads 0.0, 0.0, and isLocation_detected reads
     * false.
     */
    double lat;
    double lng;
    String location_name;
    String district_name;
    boolean location_detected;

    /**
     * Lets an instance start empty so the setters can fill it in any order.
     */
    public LocationDetails() {
    }

    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
    public double getLng() { return lng; }
    public void setLng(double lng) { this.lng = lng; }
    public String getLocation_name() { return location_name; }
    public void setLocation_name(String location_name) { this.location_name = location_name; }
    public String getDistrict_name() { return district_name; }
    public void setDistrict_name(String district_name) { this.district_name = district_name; }
    public boolean isLocation_detected() { return location_detected; }
    public void setLocation_detected(boolean location_detected) { this.location_detected = location_detected; }
}
