/*
 * Carries an image tap on a bazar's detail: the BazarRamadanDetail, the tapped view and the
 * position passed in. trigger wraps all three and posts them through EventPoster on the default
 * EventBus; subscribers read the view and the position through the getters.
 */
package my.welvovex.ramadanraya.event;

import android.view.View;

import my.welvovex.ramadanraya.model.BazarRamadanDetail;

public class EventImageClickedBazarDetail {

    BazarRamadanDetail bazarRamadanDetail;
    View view;
    int position;

    public EventImageClickedBazarDetail(BazarRamadanDetail bazarRamadanDetail, View view, int position) {
        this.bazarRamadanDetail = bazarRamadanDetail;
        this.view = view;
        this.position = position;
    }

    public static void trigger(BazarRamadanDetail bazarRamadanDetail, View view, int position) {
        EventPoster.post(new EventImageClickedBazarDetail(bazarRamadanDetail, view, position));
    }

    public View getView() {
        return view;
    }

    public int getPosition() {
        return position;
    }
}
