/*
 * Callbacks for showing an azimuth, an error, or a loading state.
 */
package my.welvovex.ramadanraya.view;

public interface QiblaView {
    void showAzimuth(float azimuth);
    void showError(Throwable error);
    void showLoading();
}
