/*
 * Attaches a debounced click listener to the card view of a FrameListAdapter row, which calls
 * onCardClicked on the holder. unbind does nothing because no fields are stored.
 */
package my.welvovex.ramadanraya.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import my.welvovex.ramadanraya.R;

public class FrameListAdapter$ViewHolder$$ViewBinder<T extends FrameListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card, "method 'onCardClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onCardClicked();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
