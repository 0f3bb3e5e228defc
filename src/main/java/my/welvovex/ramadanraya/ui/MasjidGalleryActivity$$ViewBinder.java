/*
 * Binds the gallery's image pager. bind finds the required view by id after the parent binder runs
 * and stores it on the target; unbind nulls it after the parent's unbind.
 */
package my.welvovex.ramadanraya.ui;

import android.view.View;

import butterknife.ButterKnife;

import my.welvovex.ramadanraya.R;

public class MasjidGalleryActivity$$ViewBinder<T extends my.welvovex.ramadanraya.ui.MasjidGalleryActivity> extends my.welvovex.ramadanraya.ui.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mViewPager = null;
  }
}
