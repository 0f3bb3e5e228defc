/*
 * Wires a FeedAdapter.ViewHolder to the views of one feed row. bind looks up each required view by
 * id, casts it into the matching holder field and attaches a click handler to the like view.
 * unbind clears the same fields so the views are no longer referenced.
 */
package my.welvovex.ramadanraya.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import my.welvovex.ramadanraya.R;

public class FeedAdapter$ViewHolder$$ViewBinder<T extends FeedAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the row. A
    // layout missing any of these ids therefore breaks binding when the holder is created.
    view = finder.findRequiredView(source, R.id.imageView, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.imageView, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.caption, "field 'caption'");
    target.caption = finder.castView(view, R.id.caption, "field 'caption'");
    view = finder.findRequiredView(source, R.id.account_name, "field 'tvAccName'");
    target.tvAccName = finder.castView(view, R.id.account_name, "field 'tvAccName'");
    view = finder.findRequiredView(source, R.id.share, "field 'ibShare'");
    target.ibShare = finder.castView(view, R.id.share, "field 'ibShare'");
    // The like view is both stored in a field and given a listener. The debouncing wrapper
    // forwards each accepted click to onFavouriteButtonClicked on the target holder.
    view = finder.findRequiredView(source, R.id.like, "field 'ivLike' and method 'onFavouriteButtonClicked'");
    target.ivLike = finder.castView(view, R.id.like, "field 'ivLike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onFavouriteButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.image_feed_layout, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.image_feed_layout, "field 'cardView'");
  }

  /**
   * Sets every field bound above back to null; the click listener stays attached to the view
   * itself.
   */
  @Override public void unbind(T target) {
    target.ivImage = null;
    target.tvTitle = null;
    target.caption = null;
    target.tvAccName = null;
    target.ibShare = null;
    target.ivLike = null;
    target.cardView = null;
  }
}
