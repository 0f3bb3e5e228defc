/*
 * Supplies the text styling options: eight font file names, eight thumbnails that match them by
 * position and number, and eleven colour choices. TEXT_COLOR holds colour resource IDs, not ARGB
 * values, so each must be resolved through the app's resources before painting. The colour list is
 * independent of the two font lists and has its own length.
 */
package my.welvovex.ramadanraya.util;

import my.welvovex.ramadanraya.R;

public class TextConstants {
    public static final String[] TEXT_IDS = {
            "montserrat_1_regular.otf",
            "pacifico_2.ttf",
            "arvo_3_regular.ttf",
            "lobster_4.otf",
            "hkgrotesk_5_regular.otf",
            "yellowtail_6_regular.otf",
            "grandhotel_7_regular.otf",
            "quicksand_8_regular.otf"
    };


    public static final int[] TEXT_THUMBNAIL_IDS = {
            R.drawable.ic_fontthumbnail_1_montserrat,
            R.drawable.ic_fontthumbnail_2_pacifico,
            R.drawable.ic_fontthumbnail_3_arvo,
            R.drawable.ic_fontthumbnail_4_lobster,
            R.drawable.ic_fontthumbnail_5_hkgrotesk,
            R.drawable.ic_fontthumbnail_6_yellowtail,
            R.drawable.ic_fontthumbnail_7_grandhotel,
            R.drawable.ic_fontthumbnail_8_quicksand
    };

    public static final int[] TEXT_COLOR = {
            R.color.black,
            R.color.blue,
            R.color.brown,
            R.color.cyan,
            R.color.green,
            R.color.magenta,
            R.color.orange,
            R.color.purple,
            R.color.red,
            R.color.yellow,
            R.color.white};
}
