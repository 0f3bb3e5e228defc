/*
 * Wraps one InspirasiDetail in inspirasi_detail; the getter returns that object unchanged, null
 * until set.
 */
package my.welvovex.ramadanraya.client.entity.response;

import my.welvovex.ramadanraya.model.InspirasiDetail;

public class InspirasiDetailResponse {

    InspirasiDetail inspirasi_detail;

    public InspirasiDetail getInspirasiDetail() {
        return inspirasi_detail;
    }
}
