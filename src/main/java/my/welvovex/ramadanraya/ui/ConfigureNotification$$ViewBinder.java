/*
 * Connects ConfigureNotification's three switches and continue button to their views, and routes
 * taps on that button to continueToAppClicked. bind runs the base class binding first, then looks
 * up each view by id and casts it to the field's type; unbind clears the same four fields.
 */
package my.welvovex.ramadanraya.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import my.welvovex.ramadanraya.R;

public class ConfigureNotification$$ViewBinder<T extends ConfigureNotification> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field name in its message if the layout lacks this
    // id, so a renamed view id shows up as soon as the screen binds.
    view = finder.findRequiredView(source, R.id.switch_sholat, "field 'switch_sholat'");
    target.switch_sholat = finder.castView(view, R.id.switch_sholat, "field 'switch_sholat'");
    view = finder.findRequiredView(source, R.id.switch_mutiara_kata, "field 'switch_mutiara_kata'");
    target.switch_mutiara_kata = finder.castView(view, R.id.switch_mutiara_kata, "field 'switch_mutiara_kata'");
    view = finder.findRequiredView(source, R.id.switch_tv_program, "field 'switch_tv_program'");
    target.switch_tv_program = finder.castView(view, R.id.switch_tv_program, "field 'switch_tv_program'");
    view = finder.findRequiredView(source, R.id.btn_fl_continue_to_app, "field 'btn_fl_continue_to_app' and method 'continueToAppClicked'");
    target.btn_fl_continue_to_app = finder.castView(view, R.id.btn_fl_continue_to_app, "field 'btn_fl_continue_to_app'");
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous click has been
    // handled, so one double tap does not run continueToAppClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.continueToAppClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields releases the view references once the screen is unbound.
    target.switch_sholat = null;
    target.switch_mutiara_kata = null;
    target.switch_tv_program = null;
    target.btn_fl_continue_to_app = null;
  }
}
