/*
 * Fills HotFmActivity's three view fields after the base binder's own fields. Each view is found
 * by its resource id as a required view and cast to the field's type, and unbind clears the same
 * three fields.
 */
package my.welvovex.ramadanraya.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import my.welvovex.ramadanraya.R;

public class HotFmActivity$$ViewBinder<T extends my.welvovex.ramadanraya.ui.HotFmActivity> extends my.welvovex.ramadanraya.ui.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the fields it owns are set before these.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recycler_promosi, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_promosi, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.ll_activity_hot_fm, "field 'linearLayoutHotFM'");
    target.linearLayoutHotFM = finder.castView(view, R.id.ll_activity_hot_fm, "field 'linearLayoutHotFM'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling drops the activity's references to the views once they are unbound.
    target.recyclerView = null;
    target.mToolbar = null;
    target.linearLayoutHotFM = null;
  }
}
