/*
 * Connects a TextColorAdapter.ViewHolder to its row: bind looks up the color_Layout view in the
 * source view and stores it as colorLayout, and unbind sets that field back to null.
 */
package my.welvovex.ramadanraya.adapter;

import android.view.View;

import butterknife.ButterKnife;

import my.welvovex.ramadanraya.R;

public class TextColorAdapter$ViewHolder$$ViewBinder<T extends my.welvovex.ramadanraya.adapter.TextColorAdapter.ViewHolder>  implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view = (View) finder.findRequiredView(source, R.id.color_Layout, "field \'colorLayout\'");
    target.colorLayout = finder.castView(view, R.id.color_Layout, "field \'colorLayout\'");
  }

  @Override public void unbind(T target) {
    target.colorLayout = null;
  }
}
