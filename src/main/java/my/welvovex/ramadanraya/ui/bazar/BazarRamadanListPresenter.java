/*
 * Presenter for the bazar list that keeps the view passed to setView. refresh hands its
 * pull-to-refresh flag to loadBazarEvent, and the remaining methods have empty bodies.
 */
package my.welvovex.ramadanraya.ui.bazar;

import java.util.List;

import my.welvovex.ramadanraya.ui.common.presenter.ViewPresenter;

public class BazarRamadanListPresenter extends ViewPresenter<BazarRamadanListContract.View> implements BazarRamadanListContract.Presenter {

    @Override
    public void setView(BazarRamadanListContract.View view) {
        // Replaces any earlier view; mView is the field used by loadBazarEvent.
        mView = view;
    }

    public void refresh(boolean pullToRefresh) {
        loadBazarEvent(pullToRefresh);
    }

    public void loadBazarEvent(boolean pullToRefresh) {
        if (mView == null || !pullToRefresh) {
        }
    }

    @Override public void openBazarDetail() {}
    public void notifyError(String action, Throwable t) {}
    public void showLoading(boolean pullToRefresh) {}
    public void showContents(List<BazarModelView> contents) {}
    public void showError(Throwable e) {}
}
