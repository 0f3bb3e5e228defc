/*
 * Holds a gallery item's id, image and article title, each read-only through getters.
 */
package my.welvovex.ramadanraya.model;

public class InspirasiGallery {

    long id;
    String image;
    String article_title;


    public InspirasiGallery() {

    }

    public long getId() {return id;}

    public String getImage() {
        return image;
    }

    public String getArticleTitle() {
        return article_title;
    }
}
