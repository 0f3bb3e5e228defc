/*
 * Wires a PromosiAdapter.ViewHolder's progress bar and promotion image from the inflated row, and
 * clears them on unbind. The holder's constructor sets the click listener on promosiImage right
 * after binding, so this binder must run first.
 */
package my.welvovex.ramadanraya.adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.view.RatioImageView;

public class PromosiAdapter$ViewHolder$$ViewBinder<T extends PromosiAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Both ids must exist in row_promosi with matching view types, or findRequiredView and castView
   * fail when the holder is created.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.promosi_image, "field 'promosiImage'");
    target.promosiImage = finder.castView(view, R.id.promosi_image, "field 'promosiImage'");
  }

  @Override public void unbind(T target) {
    target.progressBar = null;
    target.promosiImage = null;
  }
}
