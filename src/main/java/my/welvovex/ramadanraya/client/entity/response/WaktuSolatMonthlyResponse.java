/*
 * Carries a list of WaktuSolatJakim records in prayer_time, where WaktuSolatResponse holds just a
 * single record.
 */
package my.welvovex.ramadanraya.client.entity.response;

import java.util.List;

import my.welvovex.ramadanraya.model.WaktuSolatJakim;

public class WaktuSolatMonthlyResponse {

    List<WaktuSolatJakim> prayer_time;

    public List<WaktuSolatJakim> getPrayerTime() {
        return prayer_time;
    }
}
