/*
 * Defines the bazar list view, which shows loading, a BazarModelView list or errors, and its
 * presenter, an Rx Subscription that loads, refreshes and opens details.
 */
package my.welvovex.ramadanraya.ui.bazar;

import java.util.List;

import my.welvovex.ramadanraya.ui.common.presenter.HasView;
import my.welvovex.ramadanraya.ui.common.presenter.LCEView;

import rx.Subscription;

public interface BazarRamadanListContract {
    interface View extends LCEView<List<BazarModelView>> {
        void notifyError(String id, Throwable t);
    }

    interface Presenter extends HasView<View>, Subscription {
        void refresh(boolean pullToRefresh);
        void loadBazarEvent(boolean pullToRefresh);

        void openBazarDetail();
    }
}
