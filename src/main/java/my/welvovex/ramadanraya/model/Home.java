/*
 * Holds a menu entry with an id, a key, a title and an image.
 */
package my.welvovex.ramadanraya.model;

public class Home {

    int id ;
    String image;
    String menu_key;
    String menu_title;

    public int getId() {
        return id;
    }

    public String getMenuKey() {
        return menu_key;
    }

    public String getTitle() {
        return menu_title;
    }

    /**
     * Returns the image field; there is no separate url field.
     */
    public String getUrl(){ return image;}


}
