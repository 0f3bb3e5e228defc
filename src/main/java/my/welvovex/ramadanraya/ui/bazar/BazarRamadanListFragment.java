/*
 * Fragment side of the bazar list contract. It inflates its layout and holds an injected
 * presenter, while its loading, contents and error callbacks do nothing.
 */
package my.welvovex.ramadanraya.ui.bazar;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import javax.inject.Inject;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.fragment.BaseFragment;

public class BazarRamadanListFragment extends BaseFragment implements BazarRamadanListContract.View {

    @Inject protected BazarRamadanListContract.Presenter mPresenter;

    @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_bazar_ramadan_jom_masjid, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showContents(List<BazarModelView> contents) {

    }

    @Override
    public void showError(Throwable e) {

    }

    @Override public void notifyError(String action, Throwable t) {}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter may be null if injection never ran; otherwise it is unsubscribed as the
        // fragment is destroyed.
        if (mPresenter != null) mPresenter.unsubscribe();
    }
}
