/*
 * Wraps a list of Inspirasi items in inspirasi_list; the getter returns that same list, null until
 * set.
 */
package my.welvovex.ramadanraya.client.entity.response;

import java.util.List;

import my.welvovex.ramadanraya.model.Inspirasi;

public class InspirasiListResponse {

    List<Inspirasi> inspirasi_list;

    public List<Inspirasi> getInspirasiList() {
        return inspirasi_list;
    }
}
