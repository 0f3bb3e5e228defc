package my.welvovex.ramadanraya.client.internal;

/**
 * Index i is the same prayer in every array: Imsak, Subuh, Shuruk, Zohor, Asar, Maghrib, Isyak.
 * The ids are PendingIntent request codes; no two are equal, so no alarm replaces another.
 */
public class Constant {

    public static final String[] SolatName = {"Imsak", "Subuh", "Shuruk", "Zohor", "Asar", "Maghrib", "Isyak"};

    public static final int[] SOLAT_ALARM_ID = {11, 12, 13, 14, 15, 16, 17};

    public static final int[] SOLAT_AZAN_ALARM_ID = {21, 22, 23, 24, 25, 26, 27};

    public static final int[] SOLAT_AZAN_TOMORROW_ALARM_ID = {31, 32, 33, 34, 35, 36, 37};
}
