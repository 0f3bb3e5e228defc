package my.welvovex.ramadanraya.util;

import android.view.MotionEvent;

/**
 * Simple interface for providing callbacks for user gestures during
 * video playing.
 */
public interface VideoGestureListener {
    void onSingleTap();
    void onHorizontalScroll(MotionEvent event, float delta);
    /**
     * Vertical scrolls also carry an area indicator; horizontal scrolls carry only the event and
     * delta.
     */
    void onVerticalScroll(MotionEvent event, float delta, int areaIndicator);
}
