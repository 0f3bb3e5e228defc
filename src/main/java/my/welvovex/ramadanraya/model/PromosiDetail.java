/*
 * Holds a promotion's full detail: title, subtitle, description, image, validity date and a
 * favourite flag, with no setters.
 */
package my.welvovex.ramadanraya.model;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PromosiDetail {

    long id;
    String promo_title;
    String promo_subtitle;
    Date valid_date;
    String promo_description;
    String image;
    /**
     * Gives the full month name, a two-digit day, a comma and a four-digit year in the default
     * locale, which is longer than the day-and-short-month form Promosi uses.
     */
    DateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());
    String valid_date_formatted;
    boolean is_favourite;

    public PromosiDetail() {

    }

    public String getPromoTitle() {
        return promo_title;
    }

    public long getId() {return id;}

    public Date getValidDate() {
        return valid_date;
    }

    public String getPromoSubtitle() {
        return promo_subtitle;
    }

    public String getPromoDescription() { return promo_description; }

    public String getImage() {
        return image;
    }

    //tarikh
    public String getValidDateFormatted() { return valid_date_formatted; }

    /**
     * Throws if valid_date is null.
     */
    public String getDateFormated() {
        return dateFormat.format(getValidDate());
    }


    public boolean isFavorite() {    return is_favourite;  }
}
