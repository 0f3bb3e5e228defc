/*
 * Carries an image tap on a featured masjid's detail: the FeaturedMasjidDetail, the tapped view
 * and the position passed in. trigger wraps all three and posts them through EventPoster on the
 * default EventBus; subscribers read the view and the position through the getters.
 */
package my.welvovex.ramadanraya.event;

import android.view.View;

import my.welvovex.ramadanraya.model.FeaturedMasjidDetail;

public class EventImageClickedMasjidDetail {

    FeaturedMasjidDetail featuredMasjidDetail;
    View view;
    int position;

    public EventImageClickedMasjidDetail(FeaturedMasjidDetail featuredMasjidDetail, View view, int position) {
        this.featuredMasjidDetail = featuredMasjidDetail;
        this.view = view;
        this.position = position;
    }

    public static void trigger(FeaturedMasjidDetail featuredMasjidDetail, View view, int position) {
        EventPoster.post(new EventImageClickedMasjidDetail(featuredMasjidDetail, view, position));
    }

    public View getView() {
        return view;
    }

    public int getPosition() {
        return position;
    }
}
