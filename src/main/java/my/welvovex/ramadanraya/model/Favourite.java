package my.welvovex.ramadanraya.model;

/**
 * One favourited item of any category, e.g. "mutiara_kata" or a feed network such as "facebook".
 */
public class Favourite {

    String fav_id;
    String title;
    String description;
    String source;
    String category;

    public String getFavId() { return fav_id; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getSource() { return source; }
    public String getCategory() { return category; }
}
