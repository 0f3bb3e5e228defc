/*
 * Binds MediaGalleryAdapter.ViewHolder's iv_gifs field for ButterKnife. bind finds the required
 * R.id.iv_gifs view and fails with a message naming the field if that view is absent or of the
 * wrong type. unbind sets the field back to null.
 */
package my.welvovex.ramadanraya.adapter;

import android.view.View;

import butterknife.ButterKnife;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.view.RatioImageView;

public class MediaGalleryAdapter$ViewHolder$$ViewBinder<T extends MediaGalleryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_gifs, "field 'iv_gifs'");
    target.iv_gifs = (RatioImageView) finder.castView(view, R.id.iv_gifs, "field 'iv_gifs'");
  }

  @Override public void unbind(T target) {
    target.iv_gifs = null;
  }
}
