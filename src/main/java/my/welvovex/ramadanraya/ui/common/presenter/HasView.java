/*
 * Lets a presenter get and replace the view it talks to.
 */
package my.welvovex.ramadanraya.ui.common.presenter;

public interface HasView<V> {
  V getView();
  void setView(V view);
}
