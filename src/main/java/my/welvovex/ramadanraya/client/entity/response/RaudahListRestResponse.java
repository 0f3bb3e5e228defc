/*
 * Wraps a list of Raudah items in list_raudah; getListRaudah returns that same list, null until
 * set.
 */
package my.welvovex.ramadanraya.client.entity.response;

import java.util.List;

import my.welvovex.ramadanraya.model.Raudah;

public class RaudahListRestResponse {

    List<Raudah> list_raudah;

    public List<Raudah> getListRaudah() {
        return list_raudah;
    }
}
