/*
 * Declares no fields and only a no-argument constructor, so instances carry no state.
 */
package my.welvovex.ramadanraya.model;

public class NearbyMosque {

    public NearbyMosque() {

    }
}
