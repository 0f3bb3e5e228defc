/*
 * Connects a BazarRamadanView to the views in its inflated layout. bind looks up six views by id,
 * casts each into the matching field, and attaches debounced click listeners that call the
 * reminder and share handlers. unbind clears those fields again.
 */
package my.welvovex.ramadanraya.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import my.welvovex.ramadanraya.R;

public class BazarRamadanView$$ViewBinder<T extends my.welvovex.ramadanraya.view.BazarRamadanView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id rather than returning null, so the layout must hold
    // every id listed here.
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'mBannerView'");
    target.mBannerView = finder.castView(view, R.id.iv_banner, "field 'mBannerView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.tv_title, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mDateView'");
    target.mDateView = finder.castView(view, R.id.tv_date, "field 'mDateView'");
    view = finder.findRequiredView(source, R.id.btn_reminder, "field 'mReminderButton' and method 'onReminderButtonClicked'");
    target.mReminderButton = finder.castView(view, R.id.btn_reminder, "field 'mReminderButton'");
    // The reminder button's view is looked up once and used for both the field and the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onReminderButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.v_live, "field 'mLiveView'");
    // No cast is needed, since the field is typed as a plain View.
    target.mLiveView = view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    // The share button gets only a listener and is kept in no field.
    view = finder.findRequiredView(source, R.id.btn_share, "method 'onShareButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onShareButtonClicked();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.mBannerView = null;
    target.mTitleView = null;
    target.mDateView = null;
    target.mReminderButton = null;
    target.mLiveView = null;
    target.progressBar = null;
  }
}
