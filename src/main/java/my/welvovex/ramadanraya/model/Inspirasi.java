/*
 * Holds a category entry with an id, an image, a title and an article count.
 */
package my.welvovex.ramadanraya.model;

public class Inspirasi {

    //list inspirasi ramadan

    long id;
    String image;
    String inspiration_title;
    int total_articles;

    public Inspirasi() {

    }

    public String getTitle() {
        return inspiration_title;
    }

    public long getId() {return id;}

    public String getImage() {
        return image;
    }

    public int getTotalArticles() { return total_articles; }

    /**
     * Builds the label from the count, so 3 gives "3 Articles" and an unset count gives "0
     * Articles".
     */
    public String getCountArticle() {
        return Integer.toString(getTotalArticles()) + " Articles";
    }



}
