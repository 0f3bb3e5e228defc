/*
 * Carries a BazarRamadan to be shared; trigger wraps it and posts it through EventPoster to
 * whichever subscribers are registered at that moment.
 */
package my.welvovex.ramadanraya.event;

import my.welvovex.ramadanraya.model.BazarRamadan;

public class EventSharedBazar {

    BazarRamadan bazarRamadan;

    public EventSharedBazar(BazarRamadan bazarRamadan) {
        this.bazarRamadan = bazarRamadan;
    }

    public static void trigger(BazarRamadan bazarRamadan) {
        EventPoster.post(new EventSharedBazar(bazarRamadan));
    }

    public BazarRamadan getBazarRamadan() {
        return bazarRamadan;
    }
}
