/*
 * Attaches the schedule list and toolbar of the schedule screen to a RancanganRamadanActivity,
 * after the parent binder has run, and clears both fields again on unbind.
 */
package my.welvovex.ramadanraya.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

@SuppressWarnings("unchecked")
public class RancanganRamadanActivity$$ViewBinder<T extends RancanganRamadanActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so fields declared on BaseActivity are set before this
    // screen's views are looked up.
    super.bind(finder, target, source);

    View view;
    // The quoted name only appears in the error raised when the layout has no recycler_rancangan
    // view.
    view = finder.findRequiredView(source, my.welvovex.ramadanraya.R.id.recycler_rancangan, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, my.welvovex.ramadanraya.R.id.recycler_rancangan, "field 'recyclerView'");
    view = finder.findRequiredView(source, my.welvovex.ramadanraya.R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, my.welvovex.ramadanraya.R.id.toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
    target.mToolbar = null;
  }
}
