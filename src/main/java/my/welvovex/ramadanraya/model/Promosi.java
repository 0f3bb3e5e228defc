/*
 * Holds a promotion list entry. Date text is available as a stored string and also through
 * getDateFormated, which formats valid_date using this instance's formatter.
 */
package my.welvovex.ramadanraya.model;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Promosi {

    long id;
    String promo_title;
    Date valid_date;
    boolean is_quote;
    String image;
    DateFormat dateFormat = new SimpleDateFormat("dd MMM", Locale.getDefault());
    String valid_date_formatted;


    public Promosi() {

    }

    public String getPromoTitle() {
        return promo_title;
    }
    public long getId() {return id;}

    public Date getValidDate() {
        return valid_date;
    }

    public String getImage() {
        return image;
    }

    public boolean isQuote() {return is_quote;}

    public String getValidDateFormatted() {
        return valid_date_formatted;
    }

    //tarikh
        public String getDateFormated() {
        // Throws if valid_date is null; otherwise it yields a two-digit day then the abbreviated
        // month name in the default locale.
        return dateFormat.format(getValidDate());
    }
}
