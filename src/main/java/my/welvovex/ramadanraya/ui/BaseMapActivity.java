package my.welvovex.ramadanraya.ui;

import com.google.android.gms.maps.MapView;

import butterknife.Bind;

import my.welvovex.ramadanraya.R;

/**
 * A screen showing a map: it passes its lifecycle on to the MapView, as the MapView requires.
 * Each subclass calls mMapView.onCreate itself, and its binder sets the view.
 */
public abstract class BaseMapActivity extends BaseActivity {

    @Bind(R.id.maps)
    protected MapView mMapView;

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Before super.onDestroy, whose unbind clears mMapView.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }
}
