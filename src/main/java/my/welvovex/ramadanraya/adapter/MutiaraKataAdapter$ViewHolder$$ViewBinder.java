/*
 * Binds MutiaraKataAdapter.ViewHolder's title text, share image and like image for ButterKnife. It
 * fails with a message naming the field if a required view is absent or of the wrong type. unbind
 * clears all three fields.
 */
package my.welvovex.ramadanraya.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import my.welvovex.ramadanraya.R;

public class MutiaraKataAdapter$ViewHolder$$ViewBinder<T extends MutiaraKataAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title, "field 'textView'");
    target.textView = (TextView) finder.castView(view, R.id.title, "field 'textView'");
    view = (View) finder.findRequiredView(source, R.id.share, "field 'shareButton'");
    target.shareButton = (ImageView) finder.castView(view, R.id.share, "field 'shareButton'");
    view = (View) finder.findRequiredView(source, R.id.like, "field 'favouriteButton' and method 'onFavouriteButtonClicked'");
    target.favouriteButton = (ImageView) finder.castView(view, R.id.like, "field 'favouriteButton'");
    // Clicks on the like view go to the holder's onFavouriteButtonClicked through ButterKnife's
    // debouncing listener. That listener ignores repeat clicks until it re-enables itself on the
    // next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFavouriteButtonClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.textView = null;
    target.shareButton = null;
    target.favouriteButton = null;
  }
}
