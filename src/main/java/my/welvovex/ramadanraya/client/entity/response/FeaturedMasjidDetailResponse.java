/*
 * Wraps one FeaturedMasjidDetail in featured_masjid_detail; getFeaturedMasjidDetail returns that
 * object unchanged, or null if never set.
 */
package my.welvovex.ramadanraya.client.entity.response;

import my.welvovex.ramadanraya.model.FeaturedMasjidDetail;

public class FeaturedMasjidDetailResponse {

    FeaturedMasjidDetail featured_masjid_detail;

    public FeaturedMasjidDetail getFeaturedMasjidDetail() {
        return featured_masjid_detail;
    }
}
