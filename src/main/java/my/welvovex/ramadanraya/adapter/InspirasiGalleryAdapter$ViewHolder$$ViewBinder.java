/*
 * Binds the four views of a gallery grid row into InspirasiGalleryAdapter.ViewHolder by resource
 * id when that holder calls ButterKnife.bind, and unbind nulls the same four fields.
 */
package my.welvovex.ramadanraya.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import my.welvovex.ramadanraya.R;

public class InspirasiGalleryAdapter$ViewHolder$$ViewBinder<T extends InspirasiGalleryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'imageViewGrid'");
    target.imageViewGrid = finder.castView(view, R.id.image, "field 'imageViewGrid'");
    view = finder.findRequiredView(source, R.id.text_caption, "field 'textView'");
    target.textView = finder.castView(view, R.id.text_caption, "field 'textView'");
    // Here ll_home_grid_item is cast to RelativeLayout to match this holder's field. The holder
    // attaches its click listener to this view right after binding, so the lookup must succeed.
    view = finder.findRequiredView(source, R.id.ll_home_grid_item, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.ll_home_grid_item, "field 'relativeLayout'");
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
