/*
 * Carries a tapped BazarRamadan and the view that was tapped; trigger builds the event and posts
 * it through EventPoster, so every registered subscriber's onEvent for this type receives both.
 */
package my.welvovex.ramadanraya.event;

import android.view.View;

import my.welvovex.ramadanraya.model.BazarRamadan;

public class EventClickedBazar {

    BazarRamadan bazarRamadan;
    View view;

    public EventClickedBazar(BazarRamadan bazarRamadan, View view) {
        this.bazarRamadan = bazarRamadan;
        this.view = view;
    }

    public static void trigger(BazarRamadan bazarRamadan, View view) {
        EventPoster.post(new EventClickedBazar(bazarRamadan, view));
    }

    public BazarRamadan getBazarRamadan() {
        return bazarRamadan;
    }

    public View getView() {
        return view;
    }
}
