/*
 * Attaches the toolbar, tab bar and pager from the layout to a DoaHarianDanMutiaraKataActivity
 * after the base binder runs, and nulls them again on unbind. Each view is looked up as required,
 * so a missing id fails inside bind instead of leaving a null field.
 */
package my.welvovex.ramadanraya.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import my.welvovex.ramadanraya.R;

public class DoaHarianDanMutiaraKataActivity$$ViewBinder<T extends DoaHarianDanMutiaraKataActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
