package my.welvovex.ramadanraya.util;

public class DoaHarianConstants {
    // CATEGORY_TOTAL[i] is how many consecutive DOA_HARIAN rows belong to CATEGORY[i].
    public static final String[] CATEGORY = {"Makan", "Tidur", "Perjalanan"};

    public static final int[] CATEGORY_TOTAL = {2, 2, 2};

    // Each entry is {title}.
    public static final String[][] DOA_HARIAN = {
            {"Doa Sebelum Makan"},
            {"Doa Selepas Makan"},
            {"Doa Sebelum Tidur"},
            {"Doa Bangun Tidur"},
            {"Doa Keluar Rumah"},
            {"Doa Menaiki Kenderaan"},
    };
}
