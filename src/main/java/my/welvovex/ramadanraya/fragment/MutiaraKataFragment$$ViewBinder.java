/*
 * Binds the fragment's mRecyclerView field to the view with id recycle once the parent binder has
 * bound its own fields, and sets that field back to null on unbind.
 */
package my.welvovex.ramadanraya.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import my.welvovex.ramadanraya.R;

public class MutiaraKataFragment$$ViewBinder<T extends MutiaraKataFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails, quoting this field description, if the layout has no view with id
    // recycle.
    view = finder.findRequiredView(source, R.id.recycle, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycle, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerView = null;
  }
}
