/*
 * Playlist entry whose four values are fixed by the constructor. description is stored but has no
 * getter.
 */
package my.welvovex.ramadanraya.model;

/**
 * A playlist entry; type is the station, "HOT" or "KOOL".
 */
public class SenaraiLagu {

    String title;
    String description;
    String url;
    String type;

    /**
     * Values are kept as given, null included, and nothing checks type against the two stations.
     */
    public SenaraiLagu(String title, String description, String url, String type) {
        this.title = title;
        this.description = description;
        this.url = url;
        this.type = type;
    }

    public String getTitle() { return title; }
    public String getUrl() { return url; }
    public String getType() { return type; }
}
