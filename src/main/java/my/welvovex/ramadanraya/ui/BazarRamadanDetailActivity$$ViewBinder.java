/*
 * Binds the detail screen's views to the activity's fields and attaches debounced click handlers
 * that forward taps to the activity's handler methods. The base binder runs first, so inherited
 * fields are set before these ones. Every lookup uses findRequiredView, so a layout without one of
 * these ids fails binding instead of leaving a field null. unbind first lets the base class clear
 * its fields, then nulls every field set here, so the activity stops holding views once they are
 * released.
 */
package my.welvovex.ramadanraya.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import my.welvovex.ramadanraya.R;

public class BazarRamadanDetailActivity$$ViewBinder<T extends BazarRamadanDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Inherited fields must be bound before the subclass fields, and cleared before them in
    // unbind.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_background, "field 'mBackgroundView'");
    target.mBackgroundView = finder.castView(view, R.id.iv_background, "field 'mBackgroundView'");
    view = finder.findRequiredView(source, R.id.tv_event_title, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.tv_event_title, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mDateView'");
    target.mDateView = finder.castView(view, R.id.tv_date, "field 'mDateView'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mImageViews'");
    target.mImageViews = finder.castView(view, R.id.recyclerview, "field 'mImageViews'");
    view = finder.findRequiredView(source, R.id.tv_description_label, "field 'mDescriptionLabel'");
    target.mDescriptionLabel = finder.castView(view, R.id.tv_description_label, "field 'mDescriptionLabel'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'mDescriptionView'");
    target.mDescriptionView = finder.castView(view, R.id.tv_description, "field 'mDescriptionView'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'mLocationView'");
    target.mLocationView = finder.castView(view, R.id.tv_location, "field 'mLocationView'");
    // This id feeds both a field and a click handler, so the lookup's description names both; the
    // cast uses the field-only text in its type-mismatch message.
    view = finder.findRequiredView(source, R.id.maps, "field 'mMapView' and method 'onMapsClicked'");
    target.mMapView = finder.castView(view, R.id.maps, "field 'mMapView'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run
    // onMapsClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMapsClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_agenda, "field 'mAgendaButton' and method 'onAgendaButtonClicked'");
    target.mAgendaButton = finder.castView(view, R.id.btn_agenda, "field 'mAgendaButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAgendaButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'share' and method 'onShareClick'");
    target.share = finder.castView(view, R.id.iv_share, "field 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShareClick();
      }
    });
    view = finder.findRequiredView(source, R.id.v_header, "field 'mHeaderView'");
    // The header is stored as a plain View, so no cast is needed.
    target.mHeaderView = view;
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
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mBackgroundView = null;
    target.mTitleView = null;
    target.mDateView = null;
    target.mImageViews = null;
    target.mDescriptionLabel = null;
    target.mDescriptionView = null;
    target.mLocationView = null;
    target.mMapView = null;
    target.mAgendaButton = null;
    target.mScrollView = null;
    target.share = null;
    target.mHeaderView = null;
    target.iv_favourite = null;
    target.tvMapTogo = null;
  }
}
