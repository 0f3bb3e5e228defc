/*
 * Binds the promotion list screen's views into a PromosiActivity. bind runs the base class's
 * bindings first, then looks up each required view by id through the ButterKnife finder and casts
 * it into its field. unbind nulls the same two fields so the activity stops holding the views.
 */
package my.welvovex.ramadanraya.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import my.welvovex.ramadanraya.R;

public class PromosiActivity$$ViewBinder<T extends PromosiActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recycler_promosi, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_promosi, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
    target.mToolbar = null;
  }
}
