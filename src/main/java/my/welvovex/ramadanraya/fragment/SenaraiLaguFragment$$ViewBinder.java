/*
 * Binds the single RecyclerView of a SenaraiLaguFragment after the BaseFragment binder runs,
 * throwing if the id is missing; unbind sets that field back to null.
 */
package my.welvovex.ramadanraya.fragment;

import android.view.View;

import my.welvovex.ramadanraya.R;

public class SenaraiLaguFragment$$ViewBinder<T extends SenaraiLaguFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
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
