/*
 * Holds a serializable station entry: a name, an image, an image list and a list of RadioDetail
 * program groups.
 */
package my.welvovex.ramadanraya.model;

import java.io.Serializable;
import java.util.List;

public class Radio implements Serializable {

    String radio;
    String image;
    List<String> images;
    List <RadioDetail>programs;

    public String getName() {
        return radio;
    }

    public String getImage() { return image; }

    public List<String> getImages() { return images; }

    public List <RadioDetail>getProgram() { return programs; }


    /**
     * Prints all four fields, with each list rendered by its own toString and a null one shown as
     * null.
     */
    @Override
    public String toString() {
        return "Radio{" +
                "radio='" + radio + '\'' +
                ", image='" + image + '\'' +
                ", images=" + images +
                ", programs=" + programs +
                '}';
    }
}
