/*
 * Wraps the MutiaraKata entries in mutiara_kata_list; getMutiaraKataList returns that same list,
 * or null if it was never set.
 */
package my.welvovex.ramadanraya.client.entity.response;

import java.util.List;

import my.welvovex.ramadanraya.model.MutiaraKata;

public class MutiaraKataListResponse {

    List<MutiaraKata> mutiara_kata_list;

    public List<MutiaraKata> getMutiaraKataList() {
        return mutiara_kata_list;
    }
}
