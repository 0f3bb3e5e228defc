/*
 * Extends the base binder so the optional toolbar is bound first, then binds the required recycler
 * view; unbind clears both in the same order.
 */
package my.welvovex.ramadanraya.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import my.welvovex.ramadanraya.R;

public class DoaHarianFragment$$ViewBinder<T extends my.welvovex.ramadanraya.fragment.DoaHarianFragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // This view is required, so a layout without it fails here with an error naming the field.
    view = finder.findRequiredView(source, R.id.recycle, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycle, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.mRecyclerView = null;
  }
}
