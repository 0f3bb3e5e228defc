/*
 * Connects ShareActivity's video view to its layout and sends taps on the share button to
 * onShareClick. bind runs the BaseActivity binder first. unbind nulls only the video field,
 * because the button is never kept in a field.
 */
package my.welvovex.ramadanraya.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import my.welvovex.ramadanraya.R;

public class ShareActivity$$ViewBinder<T extends ShareActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.vv_share, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.vv_share, "field 'mVideoView'");
    view = finder.findRequiredView(source, R.id.btn_share, "method 'onShareClick'");
    // DebouncingOnClickListener ignores clicks that come straight after one it has just passed on,
    // so a double tap opens a single share chooser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onShareClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mVideoView = null;
  }
}
