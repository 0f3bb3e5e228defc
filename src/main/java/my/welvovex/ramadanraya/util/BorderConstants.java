package my.welvovex.ramadanraya.util;

public class BorderConstants {

    /**
     * Raw resource ID values, stored as written; both arrays hold five entries.
     */
    public static final int[] BORDER_IDS = {
            2130837798,
            2130837794,
            2130837795,
            2130837796,
            2130837797
    };

    public static final int[] BORDER_THUMBNAIL_IDS = {
            2130837615,
            2130837611,
            2130837612,
            2130837613,
            2130837614
    };

}
