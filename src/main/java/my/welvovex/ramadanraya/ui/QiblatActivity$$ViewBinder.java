/*
 * Connects QiblatActivity's view fields and click handlers to the inflated layout. bind first lets
 * the BaseActivity binder fill its own fields, then looks up each view by resource id in source,
 * casts it to the field's type and stores it on the target. Two of those views also get click
 * listeners, which call onTextCLicked and refreshPlace. unbind reverses this by clearing every
 * field it set, again after delegating to the parent binder, so bind must run before the activity
 * touches any of these fields.
 */
package my.welvovex.ramadanraya.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class QiblatActivity$$ViewBinder<T extends my.welvovex.ramadanraya.ui.QiblatActivity> extends my.welvovex.ramadanraya.ui.BaseActivity$$ViewBinder<T> {
  /**
   * finder abstracts over where views come from. findRequiredView fails with an error that quotes
   * the description string when the id is absent from source, and castView does the same when the
   * view is not of the field's type, so a layout missing any of these ids stops binding at that
   * lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, my.welvovex.ramadanraya.R.id.current_degree, "field 'headingDegree'");
    target.headingDegree = finder.castView(view, my.welvovex.ramadanraya.R.id.current_degree, "field 'headingDegree'");
    view = finder.findRequiredView(source, my.welvovex.ramadanraya.R.id.qiblat_degree, "field 'qiblatDegree'");
    target.qiblatDegree = finder.castView(view, my.welvovex.ramadanraya.R.id.qiblat_degree, "field 'qiblatDegree'");
    view = finder.findRequiredView(source, my.welvovex.ramadanraya.R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, my.welvovex.ramadanraya.R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, my.welvovex.ramadanraya.R.id.compass_image, "field 'compassImage'");
    target.compassImage = finder.castView(view, my.welvovex.ramadanraya.R.id.compass_image, "field 'compassImage'");
    view = finder.findRequiredView(source, my.welvovex.ramadanraya.R.id.qiblat_image, "field 'qiblatImage'");
    target.qiblatImage = finder.castView(view, my.welvovex.ramadanraya.R.id.qiblat_image, "field 'qiblatImage'");
    // The same view serves as both the locationText field and a click target, which is why its
    // description names the field and the method together.
    view = finder.findRequiredView(source, my.welvovex.ramadanraya.R.id.location_text, "field 'locationText' and method 'onTextCLicked'");
    target.locationText = finder.castView(view, my.welvovex.ramadanraya.R.id.location_text, "field 'locationText'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until a re-enable posted to
    // the main thread has run, so a quick double tap triggers one location request rather than
    // two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTextCLicked();
        }
      });
    view = finder.findRequiredView(source, my.welvovex.ramadanraya.R.id.kaaba_distance, "field 'kaabaDistance'");
    target.kaabaDistance = finder.castView(view, my.welvovex.ramadanraya.R.id.kaaba_distance, "field 'kaabaDistance'");
    view = finder.findRequiredView(source, my.welvovex.ramadanraya.R.id.ll_time, "field 'linearLayout' and method 'refreshPlace'");
    target.linearLayout = finder.castView(view, my.welvovex.ramadanraya.R.id.ll_time, "field 'linearLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.refreshPlace();
        }
      });
    view = finder.findRequiredView(source, my.welvovex.ramadanraya.R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, my.welvovex.ramadanraya.R.id.progressLayout, "field 'progressLayout'");
    view = finder.findRequiredView(source, my.welvovex.ramadanraya.R.id.progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, my.welvovex.ramadanraya.R.id.progress, "field 'progressBar'");
    view = finder.findRequiredView(source, my.welvovex.ramadanraya.R.id.tvProgressText, "field 'tvProgressText'");
    target.tvProgressText = finder.castView(view, my.welvovex.ramadanraya.R.id.tvProgressText, "field 'tvProgressText'");
    view = finder.findRequiredView(source, my.welvovex.ramadanraya.R.id.ll_location, "field 'linearLayoutLocation'");
    target.linearLayoutLocation = finder.castView(view, my.welvovex.ramadanraya.R.id.ll_location, "field 'linearLayoutLocation'");
    view = finder.findRequiredView(source, my.welvovex.ramadanraya.R.id.ll_compass_warning, "field 'linearLayoutCompassWarning'");
    target.linearLayoutCompassWarning = finder.castView(view, my.welvovex.ramadanraya.R.id.ll_compass_warning, "field 'linearLayoutCompassWarning'");
  }

  /**
   * Every field bound above is set back to null so the activity holds no view references after
   * unbinding; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.headingDegree = null;
    target.qiblatDegree = null;
    target.mToolbar = null;
    target.compassImage = null;
    target.qiblatImage = null;
    target.locationText = null;
    target.kaabaDistance = null;
    target.linearLayout = null;
    target.progressLayout = null;
    target.progressBar = null;
    target.tvProgressText = null;
    target.linearLayoutLocation = null;
    target.linearLayoutCompassWarning = null;
  }
}
