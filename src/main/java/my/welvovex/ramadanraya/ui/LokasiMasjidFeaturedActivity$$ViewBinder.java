/*
 * Binds the masjid detail activity's views after the base binder has bound its own, and routes
 * taps on five views to the activity's handlers. The view fields are set in bind and cleared in
 * unbind, so bind must run before the activity touches any of them.
 */
package my.welvovex.ramadanraya.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.gms.maps.MapView;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.view.TextImageButton;

public class LokasiMasjidFeaturedActivity$$ViewBinder<T extends LokasiMasjidFeaturedActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so fields bound by the base binder exist before this binder fills in its own.
    super.bind(finder, target, source);

    View view;
    // Each lookup is a required one, so a layout missing any of these ids fails here with the
    // quoted field name in the error rather than leaving a null field behind.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.iv_background, "field 'mBackgroundView'");
    target.mBackgroundView = finder.castView(view, R.id.iv_background, "field 'mBackgroundView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'");
    target.tv_location = finder.castView(view, R.id.tv_location, "field 'tv_location'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tv_description'");
    target.tv_description = finder.castView(view, R.id.tv_description, "field 'tv_description'");
    view = finder.findRequiredView(source, R.id.tv_map_location, "field 'tv_map_location'");
    target.tv_map_location = finder.castView(view, R.id.tv_map_location, "field 'tv_map_location'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mImageViews'");
    target.mImageViews = finder.castView(view, R.id.recyclerview, "field 'mImageViews'");
    // The description names both the field and the handler because this one view serves as both.
    view = finder.findRequiredView(source, R.id.btn_agenda, "field 'mAgendaButton' and method 'onAgendaButtonClicked'");
    target.mAgendaButton = finder.castView(view, R.id.btn_agenda, "field 'mAgendaButton'");
    // The debouncing listener drops a repeat tap that arrives before the first one has been
    // handled, so a double tap starts one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAgendaButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.maps, "field 'mMapView' and method 'onMapsClicked'");
    target.mMapView = finder.castView(view, R.id.maps, "field 'mMapView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMapsClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_favourite, "field 'iv_favourite' and method 'onFavClick'");
    target.iv_favourite = finder.castView(view, R.id.iv_favourite, "field 'iv_favourite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFavClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_navigate_to, "field 'tvMapTogo' and method 'onMaptogoClick'");
    target.tvMapTogo = finder.castView(view, R.id.tv_navigate_to, "field 'tvMapTogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMaptogoClick();
      }
    });
    // The share icon is never stored in a field, so only a listener is attached and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onShareClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShareClick();
      }
    });
  }

  /**
   * Releases the base binder's fields first, then nulls every field this binder set; the click
   * listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mToolbar = null;
    target.mBackgroundView = null;
    target.tv_name = null;
    target.tv_location = null;
    target.tv_description = null;
    target.tv_map_location = null;
    target.mImageViews = null;
    target.mAgendaButton = null;
    target.mMapView = null;
    target.iv_favourite = null;
    target.tvMapTogo = null;
  }
}
