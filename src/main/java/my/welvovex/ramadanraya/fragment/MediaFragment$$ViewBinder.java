/*
 * Binds the media list screen: it stores the recycler view, the error frame and the list container
 * in the fragment, and makes a tap on the error frame call OnClickError. unbind clears all three
 * fields.
 */
package my.welvovex.ramadanraya.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import my.welvovex.ramadanraya.R;

public class MediaFragment$$ViewBinder<T extends MediaFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.recycle, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle, "field 'mRecycleView'");
    // The error frame is both a field and a click target, so one lookup serves both and its
    // description names both members.
    view = finder.findRequiredView(source, R.id.error_list_ekad, "field 'fl_error' and method 'OnClickError'");
    target.fl_error = finder.castView(view, R.id.error_list_ekad, "field 'fl_error'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClickError();
      }
    });
    view = finder.findRequiredView(source, R.id.ll, "field 'll_list'");
    target.ll_list = finder.castView(view, R.id.ll, "field 'll_list'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mRecycleView = null;
    target.fl_error = null;
    target.ll_list = null;
  }
}
