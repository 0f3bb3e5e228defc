/*
 * Binds the main screen's bottom navigation bar. After the parent binder runs, bind finds the
 * required view by id and stores it on the target; unbind nulls that field after the parent's
 * unbind.
 */
package my.welvovex.ramadanraya.ui;

import android.view.View;

import butterknife.ButterKnife;

import my.welvovex.ramadanraya.R;

public class MainActivity$$ViewBinder<T extends my.welvovex.ramadanraya.ui.MainActivity> extends my.welvovex.ramadanraya.ui.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.bottom_navigation, "field 'bottomNavigation'");
    target.bottomNavigation = finder.castView(view, R.id.bottom_navigation, "field 'bottomNavigation'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.bottomNavigation = null;
  }
}
