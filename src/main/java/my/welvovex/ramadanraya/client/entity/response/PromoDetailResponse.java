/*
 * Wraps one PromosiDetail in promo_detail; getPromoDetail returns that object unchanged, null
 * until set.
 */
package my.welvovex.ramadanraya.client.entity.response;

import my.welvovex.ramadanraya.model.PromosiDetail;

public class PromoDetailResponse {

    PromosiDetail promo_detail;

    public PromosiDetail getPromoDetail() {
        return promo_detail;
    }
}
