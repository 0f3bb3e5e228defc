/*
 * Holds an event record's fields; only joined has a setter, so the rest keep their defaults unless
 * code elsewhere assigns them.
 */
package my.welvovex.ramadanraya.model;

import java.util.Date;

public class BazarRamadan {

    long id;
    String event_name;
    Date event_datetime;
    String event_location;
    String location;

    boolean is_favourite;
    String image;
    String event_datetime_formatted;
    boolean joined;
    String url;

    public BazarRamadan() {
    }

    public long getId() {return id;}
    public String getEventName() {return event_name;}
    public Date getEventDatetime() {  return event_datetime; }
    public String getImage() { return image; }
    /**
     * Returns the stored preformatted string as is; nothing here derives it from event_datetime.
     */
    public String getEventDatetimeFormatted() { return event_datetime_formatted; }
    public boolean isFavorite() {    return is_favourite;  }
    /**
     * location and event_location are separate fields with separate getters, and neither falls
     * back to the other.
     */
    public String getLocation() {return location;}
    public boolean isJoined() {return joined;}
    public String getUrl() {return url;}
    public void setJoined(boolean joined) {
        this.joined = joined;
    }
    public String getEventLocation() {return event_location;}
}
