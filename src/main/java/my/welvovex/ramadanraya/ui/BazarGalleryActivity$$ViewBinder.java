/*
 * Binds the gallery's ViewPager on top of the toolbar binding, and clears it again on unbind.
 */
package my.welvovex.ramadanraya.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import my.welvovex.ramadanraya.R;

public class BazarGalleryActivity$$ViewBinder<T extends BazarGalleryActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Required lookup: binding fails if the layout has no R.id.pager, so populate can use
    // mViewPager without a null check.
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mViewPager = null;
  }
}
