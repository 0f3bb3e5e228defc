/*
 * Holds one serializable text entry with title, Arabic text, translation, source and category.
 * Only favourite_choosen has a setter, so every other value is assigned from outside this class.
 */
package my.welvovex.ramadanraya.model;

import java.io.Serializable;

public class DoaHarians implements Serializable {

       private long id;
       private String title;
       private String text_arabic;
       private String text;
       private String source;
       private String translate;
       private String category;
       /**
        * is_favourite is a stored flag with its own getter, while favourite_choosen is a separate
        * flag that callers can change, so toggling one never updates the other.
        */
       private boolean is_favourite;
       private boolean favourite_choosen;

    public DoaHarians() {

    }

    public long getId() {return id;}
    public String getTitle() {return title;}
    public String getTextArabic() {   return text_arabic; }
    public String getText() {   return text; }
    public String getSource() {   return source; }
    public String getTranslate() {   return translate; }
    public String getCategory() {   return category; }
    public boolean isFavourite() {    return is_favourite;  }
    public boolean isFavourite_choosen() {
        return favourite_choosen;
    }
    public void setFavourite_choosen(boolean favourite_choosen) {
        this.favourite_choosen = favourite_choosen;
    }
}
