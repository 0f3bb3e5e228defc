/*
 * Wires FeedFragment's four layout views after the base binder runs: the title text, the recycler
 * view, the empty-state text and the swipe-refresh layout. Each is looked up as a required view by
 * id and cast to its field's type. unbind mirrors this by nulling the same four fields after the
 * base unbind, so the fragment keeps no view references once released.
 */
package my.welvovex.ramadanraya.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import my.welvovex.ramadanraya.R;

public class FeedFragment$$ViewBinder<T extends FeedFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // ButterKnife's findRequiredView throws, naming the quoted field, if the id is missing from
    // the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'tvEmptyView'");
    target.tvEmptyView = finder.castView(view, R.id.empty_view, "field 'tvEmptyView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvTitle = null;
    target.recyclerView = null;
    target.tvEmptyView = null;
    target.swipeRefreshLayout = null;
  }
}
