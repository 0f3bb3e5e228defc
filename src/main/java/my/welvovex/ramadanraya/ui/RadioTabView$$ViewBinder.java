/*
 * Attaches the toolbar, tab strip and pager of the radio tab screen to the matching fields of a
 * RadioTabView, after the parent binder has set the fields it handles, and clears those same three
 * fields again on unbind.
 */
package my.welvovex.ramadanraya.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

@SuppressWarnings("unchecked")
public class RadioTabView$$ViewBinder<T extends RadioTabView> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so fields declared on BaseActivity are set before this
    // screen's own views are looked up.
    super.bind(finder, target, source);

    View view;
    // The quoted field name is only used in the error ButterKnife raises when the layout has no
    // view with this id.
    view = finder.findRequiredView(source, my.welvovex.ramadanraya.R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, my.welvovex.ramadanraya.R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, my.welvovex.ramadanraya.R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, my.welvovex.ramadanraya.R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, my.welvovex.ramadanraya.R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, my.welvovex.ramadanraya.R.id.viewpager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views once they are no longer in
    // use.
    super.unbind(target);

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
