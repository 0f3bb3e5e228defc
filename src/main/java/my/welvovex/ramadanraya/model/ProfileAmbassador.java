/*
 * Holds a serializable profile that is built in full by its constructor and then only read.
 */
package my.welvovex.ramadanraya.model;

import java.io.Serializable;

public class ProfileAmbassador implements Serializable {

    String name;
    String images;
    String job;
    String[] rancangan;
    String quotes;
    String dutaQuote;
    String[] pencapaian;

    /**
     * The argument order differs from the field order: quotes comes before pencapaian, and
     * dutaQuote is last. Arrays are kept by reference and the getters hand back those same arrays,
     * so a caller's edits show through.
     */
    public ProfileAmbassador(String name, String images, String job, String[] rancangan, String quotes, String[] pencapaian, String dutaQuote) {
        this.name=name;
        this.images=images;
        this.job=job;
        this.rancangan=rancangan;
        this.quotes=quotes;
        this.pencapaian=pencapaian;
        this.dutaQuote=dutaQuote;
    }

    public String getName() {
        return name;
    }
    public String getUrl(){ return images;}
    public String getJob() { return job; }
    public String[] getRancangan() { return rancangan; }
    public String getQuotes() { return quotes; }
    public String getDutaQuote() { return dutaQuote; }
    public String[] getPencapaian() { return pencapaian; }
}
