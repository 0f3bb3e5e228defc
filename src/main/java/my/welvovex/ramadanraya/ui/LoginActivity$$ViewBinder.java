/*
 * Binds LoginActivity's sign-in and guest buttons after the base class has bound its views, and
 * sends their clicks to onSigninClick and onGuestClick. unbind clears both button fields.
 */
package my.welvovex.ramadanraya.ui;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import my.welvovex.ramadanraya.R;

public class LoginActivity$$ViewBinder<T extends my.welvovex.ramadanraya.ui.LoginActivity> extends my.welvovex.ramadanraya.ui.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignin' and method 'onSigninClick'");
    target.btnSignin = finder.castView(view, R.id.btn_sign_in, "field 'btnSignin'");
    // The debouncing listener collapses rapid repeated taps into one click. A double tap therefore
    // neither opens the sign-in dialog twice nor starts two guest logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSigninClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_guest, "field 'btnGuest' and method 'onGuestClick'");
    target.btnGuest = finder.castView(view, R.id.btn_guest, "field 'btnGuest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGuestClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.btnSignin = null;
    target.btnGuest = null;
  }
}
