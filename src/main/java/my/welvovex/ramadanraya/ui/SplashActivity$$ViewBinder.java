/*
 * Butter Knife view binder for SplashActivity. bind first runs the BaseActivity binder, then finds
 * the switcher, the two quote texts and the line view by id and stores them in the activity's
 * fields. unbind clears those fields after the parent's unbind.
 */
package my.welvovex.ramadanraya.ui;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;

import my.welvovex.ramadanraya.R;

public class SplashActivity$$ViewBinder<T extends my.welvovex.ramadanraya.ui.SplashActivity> extends my.welvovex.ramadanraya.ui.BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails with an error naming the field if the id is not in the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.switcher, "field 'switcher'");
    target.switcher = finder.castView(view, R.id.switcher, "field 'switcher'");
    view = finder.findRequiredView(source, R.id.quote, "field 'splashQuote'");
    target.splashQuote = finder.castView(view, R.id.quote, "field 'splashQuote'");
    view = finder.findRequiredView(source, R.id.quote2, "field 'splashQuote2'");
    target.splashQuote2 = finder.castView(view, R.id.quote2, "field 'splashQuote2'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line is a plain View, so it is stored without a cast.
    target.line = view;
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.switcher = null;
    target.splashQuote = null;
    target.splashQuote2 = null;
    target.line = null;
  }
}
