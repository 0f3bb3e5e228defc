/*
 * Carries a BazarRamadan for a reminder; trigger wraps it and posts it through EventPoster to
 * whichever subscribers are registered at that moment.
 */
package my.welvovex.ramadanraya.event;

import my.welvovex.ramadanraya.model.BazarRamadan;

public class EventReminderBazar {

    BazarRamadan bazarRamadan;

    public EventReminderBazar(BazarRamadan bazarRamadan) {
        this.bazarRamadan = bazarRamadan;
    }

    public static void trigger(BazarRamadan bazarRamadan) {
        EventPoster.post(new EventReminderBazar(bazarRamadan));
    }

    public BazarRamadan getBazarRamadan() {
        return bazarRamadan;
    }
}
