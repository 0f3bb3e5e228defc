/*
 * Lists the overlay frame drawables and their thumbnails as two arrays that line up by position,
 * so the thumbnail at index i previews BORDER_IDS[i]. Adding a frame means appending to both
 * arrays at the same index.
 */
package my.welvovex.ramadanraya.util;

import my.welvovex.ramadanraya.R;

public class BorderConstants {

    /**
     * Drawable resource IDs; both arrays hold five entries.
     */
    public static final int[] BORDER_IDS = {
            R.drawable.frame_1,
            R.drawable.frame_2,
            R.drawable.frame_3,
            R.drawable.frame_4,
            R.drawable.frame_5
    };

    public static final int[] BORDER_THUMBNAIL_IDS = {
            R.drawable.ic_framethumbnail_1,
            R.drawable.ic_framethumbnail_2,
            R.drawable.ic_framethumbnail_3,
            R.drawable.ic_framethumbnail_4,
            R.drawable.ic_framethumbnail_5
    };

}
