/*
 * Holds the string name of the app's C2D_MESSAGE permission.
 */
package my.welvovex.ramadanraya;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "my.welvovex.ramadanraya.permission.C2D_MESSAGE";
    }
}
