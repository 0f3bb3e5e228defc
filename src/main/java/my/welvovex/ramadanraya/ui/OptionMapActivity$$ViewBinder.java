/*
 * Binds the location map layout's name text, map view and close icon, and routes four taps to the
 * activity: close, Waze, Google Maps and the outer layout. The Waze, Google Maps and outer layout
 * views get only a listener and no field, so unbind clears just the three bound fields.
 */
package my.welvovex.ramadanraya.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.gms.maps.MapView;

import my.welvovex.ramadanraya.R;

public class OptionMapActivity$$ViewBinder<T extends my.welvovex.ramadanraya.ui.OptionMapActivity> extends my.welvovex.ramadanraya.ui.BaseActivity$$ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.maps, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.maps, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'close' and method 'onCloseClick'");
    target.close = finder.castView(view, R.id.iv_close, "field 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    // The Waze button is looked up only to attach its listener; no field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_waze, "method 'onClickWaze'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickWaze();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_google_maps, "method 'onClickGoogleMaps'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickGoogleMaps();
      }
    });
    // The outer layout gets its own tap handler, separate from the close icon's.
    view = finder.findRequiredView(source, R.id.ll_map, "method 'onClickParentLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickParentLayout();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tv_name = null;
    target.mMapView = null;
    target.close = null;
  }
}
