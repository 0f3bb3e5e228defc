/*
 * Connects a CountdownView to its seven text views. bind looks up each id in the source, where it
 * must exist, and casts it into the matching field; unbind sets every one of those fields back to
 * null.
 */
package my.welvovex.ramadanraya.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import my.welvovex.ramadanraya.R;

public class CountdownView$$ViewBinder<T extends my.welvovex.ramadanraya.view.CountdownView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Value views come first, then the labels; the order has no effect, since each lookup stands
    // alone.
    view = finder.findRequiredView(source, R.id.tv_value_hour, "field 'mHourValue'");
    target.mHourValue = finder.castView(view, R.id.tv_value_hour, "field 'mHourValue'");
    view = finder.findRequiredView(source, R.id.tv_value_minute, "field 'mMinuteValue'");
    target.mMinuteValue = finder.castView(view, R.id.tv_value_minute, "field 'mMinuteValue'");
    view = finder.findRequiredView(source, R.id.tv_value_second, "field 'mSecondValue'");
    target.mSecondValue = finder.castView(view, R.id.tv_value_second, "field 'mSecondValue'");
    view = finder.findRequiredView(source, R.id.tv_label_hour, "field 'mHourLabel'");
    target.mHourLabel = finder.castView(view, R.id.tv_label_hour, "field 'mHourLabel'");
    view = finder.findRequiredView(source, R.id.tv_label_minute, "field 'mMinuteLabel'");
    target.mMinuteLabel = finder.castView(view, R.id.tv_label_minute, "field 'mMinuteLabel'");
    view = finder.findRequiredView(source, R.id.tv_label_second, "field 'mSecondLabel'");
    target.mSecondLabel = finder.castView(view, R.id.tv_label_second, "field 'mSecondLabel'");
    view = finder.findRequiredView(source, R.id.tv_label_left, "field 'mLeftLabel'");
    target.mLeftLabel = finder.castView(view, R.id.tv_label_left, "field 'mLeftLabel'");
  }

  /**
   * Once this runs, updateCountdown would touch null fields, so updates must be stopped before
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mHourValue = null;
    target.mMinuteValue = null;
    target.mSecondValue = null;
    target.mHourLabel = null;
    target.mMinuteLabel = null;
    target.mSecondLabel = null;
    target.mLeftLabel = null;
  }
}
