/*
 * Wraps one BazarRamadanDetail in bazar_ramadan_detail; the getter returns that object unchanged,
 * null until set.
 */
package my.welvovex.ramadanraya.client.entity.response;

import my.welvovex.ramadanraya.model.BazarRamadanDetail;

public class BazarDetailResponse {

    BazarRamadanDetail bazar_ramadan_detail;

    public BazarRamadanDetail getBazarRamadanDetail() {
        return bazar_ramadan_detail;
    }
}
