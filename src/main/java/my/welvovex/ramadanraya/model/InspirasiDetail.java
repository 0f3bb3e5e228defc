/*
 * Holds one article's id, image, title, subtitle, description, source and favourite flag. There
 * are no setters, so every value must be assigned from outside this class.
 */
package my.welvovex.ramadanraya.model;

public class InspirasiDetail {

    long id;
    String image;
    String article_title;
    String article_subtitle;
    String description;
    String source;
    boolean is_favourite;

    public InspirasiDetail() {

    }

    public long getId() {return id;}

    public String getArticleTitle() {
        return article_title;
    }

    public String getArticleSubtitle() { return article_subtitle;}

    public String getDescription() { return description;}

    public String getImage() {
        return image;
    }

    public String getSource() {
        return source;
    }


    public boolean isFavorite() {    return is_favourite;  }
}
