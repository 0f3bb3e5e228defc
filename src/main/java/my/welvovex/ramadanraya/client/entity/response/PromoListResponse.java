/*
 * Wraps a list of Promosi items in promo_list; getPromoList returns that same list, null until
 * set.
 */
package my.welvovex.ramadanraya.client.entity.response;

import java.util.List;

import my.welvovex.ramadanraya.model.Promosi;

public class PromoListResponse {

    List<Promosi> promo_list;

    public List<Promosi> getPromoList() {
        return promo_list;
    }
}
