/*
 * Wraps a list of BazarRamadan items in bazar_list; the getter returns that same list, null until
 * set.
 */
package my.welvovex.ramadanraya.client.entity.response;

import java.util.List;

import my.welvovex.ramadanraya.model.BazarRamadan;

public class BazarListResponse {

    List<BazarRamadan> bazar_list;

    public List<BazarRamadan> getBazarList() {
        return bazar_list;
    }
}
