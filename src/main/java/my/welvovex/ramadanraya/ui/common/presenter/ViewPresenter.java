/*
 * Presenter that holds one view reference while reusing BasePresenter's subscription handling.
 */
package my.welvovex.ramadanraya.ui.common.presenter;

public abstract class ViewPresenter<V> extends BasePresenter implements HasView<V> {

  /**
   * Null until setView is called.
   */
  protected V mView;

  @Override public V getView() {
    return mView;
  }

  @Override public void setView(V view) {
    mView = view;
  }
}
