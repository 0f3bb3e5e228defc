/*
 * Wraps a list of FeaturedMasjid items in featured_masjid_list; the getter returns that same list,
 * or null if it was never set.
 */
package my.welvovex.ramadanraya.client.entity.response;

import java.util.List;

import my.welvovex.ramadanraya.model.FeaturedMasjid;

public class FeaturedMasjidListResponse {

    List<FeaturedMasjid> featured_masjid_list;

    public List<FeaturedMasjid> getFeaturedMasjidList() {
        return featured_masjid_list;
    }
}
