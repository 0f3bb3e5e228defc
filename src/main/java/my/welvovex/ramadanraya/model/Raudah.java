/*
 * Holds a serializable video record with a title, description, embed code, channel and category.
 * It also carries a datetime with its stored formatted text, and hosting fields such as preview
 * image and creation time. Only favourite_choosen has a setter, so every other value must be
 * assigned from outside this class.
 */
package my.welvovex.ramadanraya.model;

import java.io.Serializable;
import java.util.Date;

public class Raudah implements Serializable {
    long id;
    String title;
    String description;
    String embed_code;
    String channel;
    String category;
    Date datetime;
    String datetime_formatted;
    boolean is_favourite;
    /**
     * This flag is independent of is_favourite, and changing it through the setter leaves
     * is_favourite as loaded.
     */
    boolean favourite_choosen;

    String name;
    String preview_image_url;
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


    public Raudah() {

    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getEmbedCode() {
        return embed_code;
    }

    public String getPreviewImageUrl() {
        return preview_image_url;
    }

    public String getCreatedAt() {
        return created_at;
    }

    public String getTitle() {
        return title;
    }

    public Date getDatetime() {
        return datetime;
    }

    public String getDatetimeFormatted() {
        return datetime_formatted;
    }

    public String getChannel() {
        return channel;
    }

    public String getCategory() {
        return category;
    }

    public boolean isFavourite() {
        return is_favourite;
    }

    public boolean isFavourite_choosen() {
        return favourite_choosen;
    }
    public void setFavourite_choosen(boolean favourite_choosen) {
        this.favourite_choosen = favourite_choosen;
    }

    /**
     * Prints title without quotes, but description, embed code, channel and category inside single
     * quotes; a null value prints as null.
     */
    @Override
    public String toString() {
        return "Raudah{" +
                "title=" + title +
                ", description='" + description + '\'' +
                ", embed_code='" + embed_code + '\'' +
                ", channel='" + channel + '\'' +
                ", category='" + category + '\'' +
                '}';
    }
}
