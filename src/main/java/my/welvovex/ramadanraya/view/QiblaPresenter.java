package my.welvovex.ramadanraya.view;

import javax.inject.Inject;

import my.welvovex.ramadanraya.repository.LocationRepository;
import my.welvovex.ramadanraya.ui.common.presenter.ViewPresenter;

/**
 * Presenter for a QiblaView. It is injected into every BaseActivity, so building it starts
 * nothing.
 */
public class QiblaPresenter extends ViewPresenter<QiblaView> {

    protected LocationRepository mLocationRepository;

    @Inject
    public QiblaPresenter(LocationRepository location) {
        mLocationRepository = location;
    }
}
