/*
 * Wires the layout's views into the fields of a LokasiMasjidActivity and later releases them. bind
 * first lets the BaseActivity binder fill the parent's fields. It then looks up each id in source,
 * casts the view to the field's type and stores it, and routes clicks on the location label to
 * onTextCLicked. unbind clears the parent's fields and then sets every field bound here back to
 * null, so any field added to bind must also be cleared in unbind.
 */
package my.welvovex.ramadanraya.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import my.welvovex.ramadanraya.R;

public class LokasiMasjidActivity$$ViewBinder<T extends my.welvovex.ramadanraya.ui.LokasiMasjidActivity> extends my.welvovex.ramadanraya.ui.BaseActivity$$ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error built from its description string when the id
   * is absent from source, so every listed id must exist in the layout. The castView step likewise
   * names the field when the view's type does not match.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.vp_featured, "field 'vp_featured'");
    target.vp_featured = finder.castView(view, R.id.vp_featured, "field 'vp_featured'");
    view = finder.findRequiredView(source, R.id.rv_nearby, "field 'rv_nearby'");
    target.rv_nearby = finder.castView(view, R.id.rv_nearby, "field 'rv_nearby'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'cpi_featured'");
    target.cpi_featured = finder.castView(view, R.id.indicator, "field 'cpi_featured'");
    // This one view is both a field and a click target, so its description names both, and the
    // listener is attached to the same looked-up view.
    view = finder.findRequiredView(source, R.id.location_text, "field 'tv_location_name' and method 'onTextCLicked'");
    target.tv_location_name = finder.castView(view, R.id.location_text, "field 'tv_location_name'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTextCLicked();
        }
      });
    view = finder.findRequiredView(source, R.id.pb_nearby, "field 'pb_nearby'");
    target.pb_nearby = finder.castView(view, R.id.pb_nearby, "field 'pb_nearby'");
    view = finder.findRequiredView(source, R.id.et_search_location, "field 'et_search_loation'");
    target.et_search_loation = finder.castView(view, R.id.et_search_location, "field 'et_search_loation'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
    target.tv_error = finder.castView(view, R.id.tv_error, "field 'tv_error'");
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tvProgressText, "field 'tvProgressText'");
    target.tvProgressText = finder.castView(view, R.id.tvProgressText, "field 'tvProgressText'");
    view = finder.findRequiredView(source, R.id.ll_place, "field 'linearLayoutLocation'");
    target.linearLayoutLocation = finder.castView(view, R.id.ll_place, "field 'linearLayoutLocation'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'linearLayoutSearch'");
    target.linearLayoutSearch = finder.castView(view, R.id.ll_search, "field 'linearLayoutSearch'");
  }

  /**
   * Nulls each field that bind set, dropping the activity's references to the views; the click
   * listener stays on the label view itself.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mToolbar = null;
    target.vp_featured = null;
    target.rv_nearby = null;
    target.cpi_featured = null;
    target.tv_location_name = null;
    target.pb_nearby = null;
    target.et_search_loation = null;
    target.tv_error = null;
    target.progressLayout = null;
    target.progressBar = null;
    target.tvProgressText = null;
    target.linearLayoutLocation = null;
    target.linearLayoutSearch = null;
  }
}
