/*
 * Holds the InspirasiGallery entries in inspirasi_gallery; getInspirasiGallery returns that same
 * list, or null if it was never set.
 */
package my.welvovex.ramadanraya.client.entity.response;

import java.util.List;

import my.welvovex.ramadanraya.model.InspirasiGallery;

public class InspirasiGalleryResponse {

    List<InspirasiGallery> inspirasi_gallery;

    public List<InspirasiGallery> getInspirasiGallery() {
        return inspirasi_gallery;
    }
}
