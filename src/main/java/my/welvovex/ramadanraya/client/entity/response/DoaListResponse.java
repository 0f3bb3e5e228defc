/*
 * Wraps the DoaHarians entries in doa_list; getDoaList returns that same list, null until set.
 */
package my.welvovex.ramadanraya.client.entity.response;

import java.util.List;

import my.welvovex.ramadanraya.model.DoaHarians;

public class DoaListResponse {

    List<DoaHarians> doa_list;

    public List<DoaHarians> getDoaList() {
        return doa_list;
    }
}
