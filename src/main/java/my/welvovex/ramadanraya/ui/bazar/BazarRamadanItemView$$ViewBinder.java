/*
 * Butter Knife binder for BazarRamadanItemView. It stores five views in the card's fields and
 * wires the reminder and share buttons to the card's click methods through debouncing listeners.
 * unbind clears only the fields, because the share button is bound to a method alone.
 */
package my.welvovex.ramadanraya.ui.bazar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.view.TextImageButton;

public class BazarRamadanItemView$$ViewBinder<T extends my.welvovex.ramadanraya.ui.bazar.BazarRamadanItemView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'mBannerView'");
    target.mBannerView = finder.castView(view, R.id.iv_banner, "field 'mBannerView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.tv_title, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mDateView'");
    target.mDateView = finder.castView(view, R.id.tv_date, "field 'mDateView'");
    // The reminder button is both a field and a click target, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.btn_reminder, "field 'mGoingButton' and method 'onGoingButtonClicked'");
    target.mGoingButton = finder.castView(view, R.id.btn_reminder, "field 'mGoingButton'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread has moved on from
    // the previous one, so a double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoingButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.v_live, "field 'mLiveView'");
    target.mLiveView = view;
    // The share button has no field; only its click is wired.
    view = finder.findRequiredView(source, R.id.btn_share, "method 'onShareButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareButtonClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mBannerView = null;
    target.mTitleView = null;
    target.mDateView = null;
    target.mGoingButton = null;
    target.mLiveView = null;
  }
}
