/*
 * Holds nickname, profile URL and email strings; the class declares no accessors and no
 * constructor.
 */
package my.welvovex.ramadanraya.model;

public class Gigya {

    String nickname;
    String profileURL;
    String email;

}
