/*
 * Holds one program group: a header and the list of RadioSeries under it.
 */
package my.welvovex.ramadanraya.model;

import java.io.Serializable;
import java.util.List;

public class RadioDetail implements Serializable {

    String header;
    List<RadioSeries> series;

    public String getHeader() {
        return header;
    }

    public List<RadioSeries> getSeries() {
        return series;
    }

    /**
     * Includes the whole series list, so the output grows with its size.
     */
    @Override
    public String toString() {
        return "RadioDetail{" +
                "header='" + header + '\'' +
                ", series=" + series +
                '}';
    }
}
