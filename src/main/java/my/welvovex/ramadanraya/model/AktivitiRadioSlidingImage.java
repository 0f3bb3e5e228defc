/*
 * Wraps one image string, set by the constructor and read through its only getter.
 */
package my.welvovex.ramadanraya.model;

public class AktivitiRadioSlidingImage{

    String image;

    public AktivitiRadioSlidingImage(String image) {

        this.image=image;
    }

    public String getImage(){ return image;}

}
