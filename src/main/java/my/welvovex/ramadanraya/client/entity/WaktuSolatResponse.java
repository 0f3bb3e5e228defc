/*
 * Carries a single WaktuSolatJakim prayer-time record, returned unchanged by getPrayerTime.
 */
package my.welvovex.ramadanraya.client.entity;

import my.welvovex.ramadanraya.model.WaktuSolatJakim;

public class WaktuSolatResponse {

    WaktuSolatJakim prayer_time;

    public WaktuSolatJakim getPrayerTime() {
        return prayer_time;
    }
}
