/*
 * Hooks the view with id card in the holder's row so that a tap calls onCardClicked, and taps that
 * come in quick succession are dropped. Nothing is stored on the holder, so unbind is empty.
 */
package my.welvovex.ramadanraya.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import my.welvovex.ramadanraya.R;

public class TextListAdapter$ViewHolder$$ViewBinder<T extends my.welvovex.ramadanraya.adapter.TextListAdapter.ViewHolder>  implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.card, "method 'onCardClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onCardClicked();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
