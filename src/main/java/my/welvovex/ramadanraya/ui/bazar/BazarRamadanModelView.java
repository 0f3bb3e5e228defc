/*
 * Empty package-private class with no fields or methods.
 */
package my.welvovex.ramadanraya.ui.bazar;

class BazarRamadanModelView {
}
