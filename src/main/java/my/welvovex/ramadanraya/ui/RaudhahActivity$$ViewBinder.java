/*
 * Connects RaudhahActivity's view fields to its layout. bind lets the BaseActivity binder fill the
 * inherited fields first, then looks up each view by id and casts it into its field; unbind clears
 * the parent's fields, then nulls both of its own.
 */
package my.welvovex.ramadanraya.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import my.welvovex.ramadanraya.R;

public class RaudhahActivity$$ViewBinder<T extends RaudhahActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The quoted text names the field in the error raised when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.recycler_raudhah, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_raudhah, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
    target.mToolbar = null;
  }
}
