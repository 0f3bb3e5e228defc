/*
 * Holds a location reading: a label, latitude and longitude as strings, plus a long time and a
 * separate Date timestamp, all read-only here.
 */
package my.welvovex.ramadanraya.model;

import java.util.Date;

public class Device {

    String loacation;
    String lat;
    String lng;
    long time;
    Date timestamp;

    public String getLoacation() {
        return loacation;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public long getTime() {
        return time;
    }
}
