package my.welvovex.ramadanraya.model;

/**
 * One day of prayer times: date is "dd-MM-yyyy" and each time is "hh:mm a", e.g. "05:52 AM".
 */
public class WaktuSolatJakim {

    String date;
    String imsak;
    String subuh;
    String syuruk;
    String zohor;
    String asar;
    String maghrib;
    String isyak;

    public WaktuSolatJakim() {
    }

    public String getDate() { return date; }
    public String getImsak() { return imsak; }
    public String getSubuh() { return subuh; }
    public String getSyuruk() { return syuruk; }
    public String getZohor() { return zohor; }
    public String getAsar() { return asar; }
    public String getMaghrib() { return maghrib; }
    public String getIsyak() { return isyak; }

    /**
     * Copies every field of the given day into this one.
     */
    public void setWaktuByObject(WaktuSolatJakim waktuSolatJakim) {
        this.date = waktuSolatJakim.date;
        this.imsak = waktuSolatJakim.imsak;
        this.subuh = waktuSolatJakim.subuh;
        this.syuruk = waktuSolatJakim.syuruk;
        this.zohor = waktuSolatJakim.zohor;
        this.asar = waktuSolatJakim.asar;
        this.maghrib = waktuSolatJakim.maghrib;
        this.isyak = waktuSolatJakim.isyak;
    }
}
