/*
 * Binds the five views of a FavouriteAdapter.ViewHolder by id and clears them again. bind finds
 * each required view and then casts it to the field's type, passing the field name for error
 * messages; unbind nulls the same fields so the holder no longer refers to those views.
 */
package my.welvovex.ramadanraya.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import my.welvovex.ramadanraya.R;

public class FavouriteAdapter$ViewHolder$$ViewBinder<T extends FavouriteAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the row, so every id used here must exist
    // in the row layout.
    view = (View) finder.findRequiredView(source, R.id.title, "field 'textView'");
    target.textView = (TextView) finder.castView(view, R.id.title, "field 'textView'");
    view = (View) finder.findRequiredView(source, R.id.caption, "field 'caption'");
    target.caption = (TextView) finder.castView(view, R.id.caption, "field 'caption'");
    view = (View) finder.findRequiredView(source, R.id.account_name, "field 'account'");
    target.account = (TextView) finder.castView(view, R.id.account_name, "field 'account'");
    view = (View) finder.findRequiredView(source, R.id.like, "field 'likeButton'");
    target.likeButton = (ImageView) finder.castView(view, R.id.like, "field 'likeButton'");
    view = (View) finder.findRequiredView(source, R.id.share, "field 'shareButton'");
    target.shareButton = (ImageView) finder.castView(view, R.id.share, "field 'shareButton'");
  }

  @Override
  public void unbind(T target) {
    target.textView = null;
    target.caption = null;
    target.account = null;
    target.likeButton = null;
    target.shareButton = null;
  }
}
