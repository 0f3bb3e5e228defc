/*
 * Callbacks a view supplies for loading, error and content states.
 */
package my.welvovex.ramadanraya.ui.common.presenter;

public interface LCEView<V> {
  void showLoading(boolean isLoading);
  void showError(Throwable throwable);
  void showContents(V content);
}
