/*
 * Holds a serializable programme record that mixes schedule fields (day, channel, category,
 * datetime and show times) with video-hosting fields such as embed code, preview image, duration
 * and status. Only name, preview_image_url, date_temporary and favourite_choosen can be changed
 * through setters, and the rest are read-only here. getTime derives a clock string from datetime
 * on each call, alongside the stored datetime_formatted and show_time_formatted strings.
 */
package my.welvovex.ramadanraya.model;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RancanganRamadan implements Serializable {

    long id;
    String title;
    String day;

    String channel;
    String category;

    Date date_temporary;
    String name;
    String preview_image_url;
    String description;


    String starring;
    Date datetime;
    String datetime_formatted;
    String show_time;
    String show_time_formatted;
    String embed_code;
    String image;
    boolean is_favourite;
    /**
     * This flag is separate from is_favourite, and setting it leaves is_favourite unchanged.
     */
    boolean favourite_choosen;
    /**
     * Uses a twelve-hour clock with minutes and an AM/PM marker in the default locale, so 13:05
     * gives "01:05 PM" under an English locale.
     */
    DateFormat dateFormat = new SimpleDateFormat("hh:mm aaa", Locale.getDefault());


    String created_at;
    String hosted_at;
    String duration;
    String publishing_rule_id;
    String status;
    String updated_at;
    String ad_set_id;
    String player_id;
    String external_id;
    String original_file_name;
    String asset_type;
    String time_restrictions;
    Date available_in_tontonmy;

    public RancanganRamadan() {
    }

    public long getId() {return id;}
    public String getTitle() {return title;}
    public String getDay() { return day; }
    public String getChannel() {  return channel; }
    public String getCategory() {  return category; }

    public String getImage() { return image; }
    public String getShowTime() { return show_time; }
    public String getShowTimeFormatted() { return show_time_formatted; }
    public String getName() {
        return name;
    }
    public String getCreatedAt() { return created_at; }
    public String getEmbedCode() { return embed_code; }
    public String getDescription() { return description; }
    public String getPreviewImageUrl() { return preview_image_url; }

    public void setName(String name) {
        this.name = name;
    }
    /**
     * Stores the value into date_temporary, not created_at, so getCreatedAt keeps returning the
     * created_at string.
     */
    public void setCreated(Date date) {
        this.date_temporary = date;
    }
    public void setPreviewImageUrl(String url) {
        this.preview_image_url = url;
    }

    public Date getDatetime() {return datetime;}
    public String getDatetimeFormatted() { return datetime_formatted; }
    public boolean isFavorite() {    return is_favourite;  }
    public boolean isFavourite_choosen() {
        return favourite_choosen;
    }
    public void setFavourite_choosen(boolean favourite_choosen) {
        this.favourite_choosen = favourite_choosen;
    }
    /**
     * Throws if datetime is null.
     */
    public String getTime(){return dateFormat.format(getDatetime());}
    public String getStarring(){return starring;}

    public Date getAvailableInTontonmy(){return available_in_tontonmy;}

    /**
     * Shows only title and category, so two records with the same title and category print alike.
     */
    @Override
    public String toString() {
        return "RancanganRamadan{" +
                "title='" + title + '\'' +
                ", category='" + category + '\'' +
                '}';
    }
}
