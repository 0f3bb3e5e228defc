/*
 * Wires the image screen to the fragment: it looks up the background image and the progress bar,
 * stores them in the fragment's fields, and makes a tap on the gallery frame call
 * layoutGalleryOnClicked; unbind clears both fields.
 */
package my.welvovex.ramadanraya.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import my.welvovex.ramadanraya.R;

public class ImageFragment$$ViewBinder<T extends ImageFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds its own views first, so base-class fields are ready before these.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.iv_background, "field 'mBackgroundView'");
    target.mBackgroundView = finder.castView(view, R.id.iv_background, "field 'mBackgroundView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.fl_gallery, "method 'layoutGalleryOnClicked'");
    // DebouncingOnClickListener drops taps that arrive in quick succession, so one burst of taps
    // asks the activity to finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.layoutGalleryOnClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mBackgroundView = null;
    target.mProgressBar = null;
  }
}
