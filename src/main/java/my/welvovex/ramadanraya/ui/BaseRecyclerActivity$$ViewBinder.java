/*
 * Finds the four list views in the bound source and assigns them to the activity's fields after
 * the base binder has bound its own; unbind clears them again. findRequiredView throws when an id
 * is missing. Binding therefore has to follow inflation of a layout that holds recycle,
 * swipe_container, progress_bar and tv_error, which activity_base_recycler provides.
 */
package my.welvovex.ramadanraya.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import my.welvovex.ramadanraya.R;

/**
 * Binds the list, its swipe container and the progress and error views. The subclasses have no
 * binder of their own, so ButterKnife uses this one for them.
 */
public class BaseRecyclerActivity$$ViewBinder<T extends BaseRecyclerActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so BaseActivity's fields are set before these four.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recycle, "field 'mRecycleView'");
    // castView checks the found view against the field's type and throws with the quoted field
    // description on a mismatch.
    target.mRecycleView = finder.castView(view, R.id.recycle, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeContainer'");
    target.mSwipeContainer = finder.castView(view, R.id.swipe_container, "field 'mSwipeContainer'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressView'");
    target.mProgressView = finder.castView(view, R.id.progress_bar, "field 'mProgressView'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'mErrorView'");
    target.mErrorView = finder.castView(view, R.id.tv_error, "field 'mErrorView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // After unbind these fields are null, so any callback that outlives the screen must check them
    // before use.
    target.mRecycleView = null;
    target.mSwipeContainer = null;
    target.mProgressView = null;
    target.mErrorView = null;
  }
}
