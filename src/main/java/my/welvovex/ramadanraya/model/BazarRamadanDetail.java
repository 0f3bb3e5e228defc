/*
 * Holds a serializable detailed event record, including a list of image strings and coordinates
 * kept as strings. Date text comes two ways: a stored preformatted string, or getDateFormated,
 * which formats event_datetime on each call with this instance's formatter.
 */
package my.welvovex.ramadanraya.model;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BazarRamadanDetail implements Serializable {

    long id;
    String event_name;
    Date event_datetime;
    String event_description;
    String event_agenda;
    String event_location;
    String latitude;
    String longitude;
    boolean is_favourite;
    String image;
    List<String> images;
    String event_datetime_formatted;
    /**
     * The pattern gives a two-digit day then the abbreviated month name in the device's default
     * locale, and each instance creates its own formatter.
     */
    DateFormat dateFormat = new SimpleDateFormat("dd MMM", Locale.getDefault());

    public long getId() {return id;}
    public String getEventName() {return event_name;}
    public Date getEventDatetime() {  return event_datetime; }
    public String getEventDescription() { return event_description;}
    public String getEventAgenda() { return event_agenda;}
    public String getEventLocation() { return event_location;}
    public String getLatitude() { return latitude; }
    public String getLongitude() {return longitude;}
    public String getImage() { return image; }
    public String getEventDatetimeFormatted() { return event_datetime_formatted; }
    public List<String> getImages() { return images; }
    /**
     * Throws if event_datetime is null, because the formatter needs a date to read.
     */
    public String getDateFormated() {
        return dateFormat.format(getEventDatetime());
    }
    public boolean is_favourite() {return is_favourite;}
}
