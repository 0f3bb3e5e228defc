package my.welvovex.ramadanraya.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.ViewGroup;

/**
 * A SurfaceView for video that can be sized to the video's aspect ratio inside a given area.
 */
public class ResizeSurfaceView extends SurfaceView {

    public ResizeSurfaceView(Context context) {
        super(context);
    }

    public ResizeSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets this view's size to the largest one with the video's aspect ratio that fits the area
     * (letterboxed). For example a 1280x720 video in a 1000x1000 area becomes 1000x562.
     */
    public void adjustSize(int surfaceViewWidth, int surfaceViewHeight, int videoWidth, int videoHeight) {
        if (videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        if ((long) videoWidth * surfaceViewHeight > (long) surfaceViewWidth * videoHeight) {
            lp.width = surfaceViewWidth;
            lp.height = (int) ((long) surfaceViewWidth * videoHeight / videoWidth);
        } else {
            lp.width = (int) ((long) surfaceViewHeight * videoWidth / videoHeight);
            lp.height = surfaceViewHeight;
        }
        setLayoutParams(lp);
    }
}
