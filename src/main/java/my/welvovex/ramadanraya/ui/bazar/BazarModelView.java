/*
 * Package-private holder for a bazar entry's id, title and detail text.
 */
package my.welvovex.ramadanraya.ui.bazar;

public class BazarModelView {
    long id;
    String title;
    String detail;
}
