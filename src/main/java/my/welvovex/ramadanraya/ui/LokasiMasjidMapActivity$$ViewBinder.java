/*
 * Connects the map screen's views and click handlers. bind looks up each required view in source
 * by id and stores the name label, map view and close icon on the target. It also attaches a
 * debouncing click listener that forwards taps on the close icon, the two navigation buttons and
 * the map container to the matching target methods. unbind clears only the three stored fields,
 * and both methods run the parent binder first.
 */
package my.welvovex.ramadanraya.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.gms.maps.MapView;

import my.welvovex.ramadanraya.R;

public class LokasiMasjidMapActivity$$ViewBinder<T extends my.welvovex.ramadanraya.ui.LokasiMasjidMapActivity> extends my.welvovex.ramadanraya.ui.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws, naming the quoted field, if the id is absent from the layout, so a
    // layout without this id fails at bind time rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.maps, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.maps, "field 'mMapView'");
    // One lookup serves both the close field and its click handler, so the close icon is stored
    // and also gets a listener.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'close' and method 'onCloseClick'");
    target.close = finder.castView(view, R.id.iv_close, "field 'close'");
    // The debouncing listener ignores taps that arrive before the previous one has been handled,
    // so a quick double tap on close calls onCloseClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    // The navigation buttons and the map container are wired only to methods and no field keeps
    // them, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.btn_waze, "method 'onClickWaze'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickWaze();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_google_maps, "method 'onClickGoogleMaps'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickGoogleMaps();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_map, "method 'onClickParentLayout'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickParentLayout();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields set in bind are nulled; the click listeners stay attached to their views.
    target.tv_name = null;
    target.mMapView = null;
    target.close = null;
  }
}
