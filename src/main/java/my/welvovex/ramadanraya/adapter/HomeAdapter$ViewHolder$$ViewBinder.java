/*
 * Binds the image, caption, container layout and progress bar of a HomeAdapter row into the
 * holder's fields. Clicks on the container layout go to onMenuClicked through a debouncing
 * listener. unbind clears the four fields.
 */
package my.welvovex.ramadanraya.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import my.welvovex.ramadanraya.R;

public class HomeAdapter$ViewHolder$$ViewBinder<T extends HomeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'imageViewGrid'");
    target.imageViewGrid = finder.castView(view, R.id.image, "field 'imageViewGrid'");
    view = finder.findRequiredView(source, R.id.text_caption, "field 'textView'");
    target.textView = finder.castView(view, R.id.text_caption, "field 'textView'");
    // The container is kept as a field and is also the click target, so the whole grid cell acts
    // as the menu button.
    view = finder.findRequiredView(source, R.id.ll_home_grid_item, "field 'relativeLayout' and method 'onMenuClicked'");
    target.relativeLayout = finder.castView(view, R.id.ll_home_grid_item, "field 'relativeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onMenuClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.imageViewGrid = null;
    target.textView = null;
    target.relativeLayout = null;
    target.progressBar = null;
  }
}
