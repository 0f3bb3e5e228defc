/*
 * Carries the three text values of one video entry (an image URL, a title and a description), all
 * given at construction and replaceable through setters. No checks run, so any of them may be null
 * and code that displays them must allow for that.
 */
package my.welvovex.ramadanraya.ui.model;

public class Videos {

    private String vidImageUrl;
    private String vidTitle;
    private String vidDescription;

    public Videos(String vidImageUrl, String vidTitle, String vidDescription) {
        this.vidImageUrl = vidImageUrl;
        this.vidTitle = vidTitle;
        this.vidDescription = vidDescription;
    }

    public String getVidImageUrl() {
        return vidImageUrl;
    }

    public void setVidImageUrl(String vidImageUrl) {
        this.vidImageUrl = vidImageUrl;
    }

    public String getVidTitle() {
        return vidTitle;
    }

    public void setVidTitle(String vidTitle) {
        this.vidTitle = vidTitle;
    }

    public String getVidDescription() {
        return vidDescription;
    }

    public void setVidDescription(String vidDescription) {
        this.vidDescription = vidDescription;
    }
}
