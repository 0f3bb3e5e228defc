/*
 * Binds five views of the notification screen to the fragment's fields after the parent binder
 * runs, and wires clicks on the load-more frame to loadMoreNotification. On unbind it sets the
 * same five fields back to null.
 */
package my.welvovex.ramadanraya.fragment;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import my.welvovex.ramadanraya.R;

public class NotificationFragment$$ViewBinder<T extends NotificationFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // This description names both the field and the method because both depend on this view; it
    // appears in the failure message if the layout lacks notification_load_frame.
    view = finder.findRequiredView(source, R.id.notification_load_frame, "field 'notificationLoad' and method 'loadMoreNotification'");
    target.notificationLoad = finder.castView(view, R.id.notification_load_frame, "field 'notificationLoad'");
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a rapid double tap does not widen the range twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.loadMoreNotification();
      }
    });
    view = finder.findRequiredView(source, R.id.footer_layout, "field 'footerLayout'");
    target.footerLayout = finder.castView(view, R.id.footer_layout, "field 'footerLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recycle, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycle, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared; the click listener set in bind stays on the view.
    target.notificationLoad = null;
    target.footerLayout = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.mRecyclerView = null;
  }
}
