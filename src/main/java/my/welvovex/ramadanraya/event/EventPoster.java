package my.welvovex.ramadanraya.event;

import de.greenrobot.event.EventBus;

/**
 * Static access to the default EventBus; subscribers receive events in their public onEvent methods.
 */
public class EventPoster {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
