/*
 * Connects the login layout to the fragment. The email and password fields and their wrapping
 * input layouts are looked up and stored, and the sign-in and guest buttons get click listeners
 * that call SignIn and goGuest with the tapped view. unbind nulls the four view fields so the
 * fragment no longer holds those views; the button listeners stay on the views themselves.
 */
package my.welvovex.ramadanraya.fragment;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import my.welvovex.ramadanraya.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails with an error naming the quoted member when the id is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.et_email, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.et_email, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.input_layout_email, "field 'inputLayoutEmail'");
    target.inputLayoutEmail = finder.castView(view, R.id.input_layout_email, "field 'inputLayoutEmail'");
    view = finder.findRequiredView(source, R.id.input_layout_password, "field 'inputLayoutPassword'");
    target.inputLayoutPassword = finder.castView(view, R.id.input_layout_password, "field 'inputLayoutPassword'");
    view = finder.findRequiredView(source, R.id.btn_sign_in, "method 'SignIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.SignIn(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_guest, "method 'goGuest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goGuest(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.etEmail = null;
    target.etPassword = null;
    target.inputLayoutEmail = null;
    target.inputLayoutPassword = null;
  }
}
