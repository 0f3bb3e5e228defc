/*
 * Binds the favourites RecyclerView for FavoriteFragment after the base binder has run. It looks
 * up the required R.id.recycle view and stores it in mRecyclerView. unbind nulls that field after
 * the base unbind.
 */
package my.welvovex.ramadanraya.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import my.welvovex.ramadanraya.R;

public class FavoriteFragment$$ViewBinder<T extends FavoriteFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recycle, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycle, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerView = null;
  }
}
