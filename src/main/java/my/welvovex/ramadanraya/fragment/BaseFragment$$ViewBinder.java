/*
 * Connects a BaseFragment's toolbar field to its layout: bind looks up the toolbar id and allows
 * it to be absent, and unbind clears the field.
 */
package my.welvovex.ramadanraya.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import my.welvovex.ramadanraya.R;

public class BaseFragment$$ViewBinder<T extends my.welvovex.ramadanraya.fragment.BaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.toolbar, null);
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
  }
}
