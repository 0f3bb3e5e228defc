/*
 * Wraps the RancanganRamadan entries in rancangan_ramadan_list; the getter returns that same list,
 * or null if it was never set.
 */
package my.welvovex.ramadanraya.client.entity.response;

import java.util.List;

import my.welvovex.ramadanraya.model.RancanganRamadan;

public class RancanganListRestResponse {

    List<RancanganRamadan> rancangan_ramadan_list;

    public List<RancanganRamadan> getRancanganRamadanList() {
        return rancangan_ramadan_list;
    }
}
