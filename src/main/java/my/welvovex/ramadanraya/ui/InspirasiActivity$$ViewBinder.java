/*
 * Fills InspirasiActivity's toolbar, RecyclerView and background layout fields after the base
 * binder's fields. Each view is looked up by resource id as a required view and cast to its
 * field's type, and unbind nulls the same three.
 */
package my.welvovex.ramadanraya.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import my.welvovex.ramadanraya.R;

public class InspirasiActivity$$ViewBinder<T extends my.welvovex.ramadanraya.ui.InspirasiActivity> extends my.welvovex.ramadanraya.ui.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // super.bind goes first so BaseActivity's own fields are bound before these.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recycle, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycle, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_inspirasi_activity, "field 'linearLayoutInspirasi'");
    target.linearLayoutInspirasi = finder.castView(view, R.id.ll_inspirasi_activity, "field 'linearLayoutInspirasi'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // After unbind the activity holds no references to these views.
    target.toolbar = null;
    target.mRecyclerView = null;
    target.linearLayoutInspirasi = null;
  }
}
