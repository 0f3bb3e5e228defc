/*
 * Holds eleven independent on/off switches for reminders: the prayer times, the azan, and the TV
 * programme, doa harian and mutiara kata alerts. Each is a plain boolean that starts false until a
 * setter runs. Callers read a flag through a method named exactly like the field, with no is or
 * get prefix, and change it through the matching setter. The two bulk methods change only the
 * eight prayer-related flags together, so the TV programme, doa harian and mutiara kata switches
 * keep whatever value they had. Nothing in this class stores the values anywhere; they last only
 * as long as the instance.
 */
package my.welvovex.ramadanraya.ui.model;

public class UserPreferences {

    private boolean IS_IMSAK_ALARM;
    private boolean IS_TVPROGRAM_ALARM;
    private boolean IS_SUBUH_ALARM;
    private boolean IS_ZOHOR_ALARM;
    private boolean IS_ASAR_ALARM;
    private boolean IS_MAGHRIB_ALARM;
    private boolean IS_ISYAK_ALARM;
    private boolean IS_SYURUK_ALARM;
    private boolean IS_AZAN_ALARM;
    private boolean IS_DOAHARIAN_ALARM;
    private boolean IS_MUTIARAKATA_ALARM;

    /**
     * Turns off imsak, subuh, syuruk, zohor, asar, maghrib, isyak and azan together; for example,
     * if IS_MUTIARAKATA_ALARM was true before the call it is still true after it.
     */
    public void setWaktuSolatAllOff(){
        setIS_IMSAK_ALARM(false);
        setIS_SUBUH_ALARM(false);
        setIS_SYURUK_ALARM(false);
        setIS_ZOHOR_ALARM(false);
        setIS_ASAR_ALARM(false);
        setIS_MAGHRIB_ALARM(false);
        setIS_ISYAK_ALARM(false);
        setIS_AZAN_ALARM(false);
    }

    /**
     * Covers the same eight flags as setWaktuSolatAllOff, so switching all on and then all off
     * never touches the three non-prayer flags.
     */
    public void setWaktuSolatAllOn(){
        setIS_IMSAK_ALARM(true);
        setIS_SUBUH_ALARM(true);
        setIS_SYURUK_ALARM(true);
        setIS_ZOHOR_ALARM(true);
        setIS_ASAR_ALARM(true);
        setIS_MAGHRIB_ALARM(true);
        setIS_ISYAK_ALARM(true);
        setIS_AZAN_ALARM(true);
    }

    /**
     * Getter without a prefix: callers write prefs.IS_IMSAK_ALARM(), and every flag below follows
     * the same pattern.
     */
    public boolean IS_IMSAK_ALARM() {
        return IS_IMSAK_ALARM;
    }

    public void setIS_IMSAK_ALARM(boolean IS_IMSAK_ALARM) {
        this.IS_IMSAK_ALARM = IS_IMSAK_ALARM;
    }

    public boolean IS_TVPROGRAM_ALARM() {
        return IS_TVPROGRAM_ALARM;
    }

    public void setIS_TVPROGRAM_ALARM(boolean IS_TVPROGRAM_ALARM) {
        this.IS_TVPROGRAM_ALARM = IS_TVPROGRAM_ALARM;
    }

    public boolean IS_SUBUH_ALARM() {
        return IS_SUBUH_ALARM;
    }

    public void setIS_SUBUH_ALARM(boolean IS_SUBUH_ALARM) {
        this.IS_SUBUH_ALARM = IS_SUBUH_ALARM;
    }

    public boolean IS_ZOHOR_ALARM() {
        return IS_ZOHOR_ALARM;
    }

    public void setIS_ZOHOR_ALARM(boolean IS_ZOHOR_ALARM) {
        this.IS_ZOHOR_ALARM = IS_ZOHOR_ALARM;
    }

    public boolean IS_ASAR_ALARM() {
        return IS_ASAR_ALARM;
    }

    public void setIS_ASAR_ALARM(boolean IS_ASAR_ALARM) {
        this.IS_ASAR_ALARM = IS_ASAR_ALARM;
    }

    public boolean IS_MAGHRIB_ALARM() {
        return IS_MAGHRIB_ALARM;
    }

    public void setIS_MAGHRIB_ALARM(boolean IS_MAGHRIB_ALARM) {
        this.IS_MAGHRIB_ALARM = IS_MAGHRIB_ALARM;
    }

    public boolean IS_ISYAK_ALARM() {
        return IS_ISYAK_ALARM;
    }

    public void setIS_ISYAK_ALARM(boolean IS_ISYAK_ALARM) {
        this.IS_ISYAK_ALARM = IS_ISYAK_ALARM;
    }

    public boolean IS_SYURUK_ALARM() {
        return IS_SYURUK_ALARM;
    }

    public void setIS_SYURUK_ALARM(boolean IS_SYURUK_ALARM) {
        this.IS_SYURUK_ALARM = IS_SYURUK_ALARM;
    }

    public boolean IS_AZAN_ALARM() {
        return IS_AZAN_ALARM;
    }

    public void setIS_AZAN_ALARM(boolean IS_AZAN_ALARM) {
        this.IS_AZAN_ALARM = IS_AZAN_ALARM;
    }

    public boolean IS_DOAHARIAN_ALARM() {
        return IS_DOAHARIAN_ALARM;
    }

    public void setIS_DOAHARIAN_ALARM(boolean IS_DOAHARIAN_ALARM) {
        this.IS_DOAHARIAN_ALARM = IS_DOAHARIAN_ALARM;
    }

    public boolean IS_MUTIARAKATA_ALARM() {
        return IS_MUTIARAKATA_ALARM;
    }

    public void setIS_MUTIARAKATA_ALARM(boolean IS_MUTIARAKATA_ALARM) {
        this.IS_MUTIARAKATA_ALARM = IS_MUTIARAKATA_ALARM;
    }

}
