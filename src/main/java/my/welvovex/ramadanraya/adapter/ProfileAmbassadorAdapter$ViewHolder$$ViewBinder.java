package my.welvovex.ramadanraya.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import my.welvovex.ramadanraya.R;

/**
 * Fills the four ProfileAmbassadorAdapter.ViewHolder fields from grid_item by id. Each view is
 * required and cast to the field's type, so a missing id or wrong type fails at bind time.
 */
public class ProfileAmbassadorAdapter$ViewHolder$$ViewBinder<T extends ProfileAmbassadorAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'imageViewGrid'");
    target.imageViewGrid = finder.castView(view, R.id.image, "field 'imageViewGrid'");
    view = finder.findRequiredView(source, R.id.text_caption, "field 'textView'");
    target.textView = finder.castView(view, R.id.text_caption, "field 'textView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.ll_home_grid_item, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.ll_home_grid_item, "field 'relativeLayout'");
  }

  /**
   * Drops the same four view references from the holder.
   */
  @Override public void unbind(T target) {
    target.imageViewGrid = null;
    target.textView = null;
    target.progressBar = null;
    target.relativeLayout = null;
  }
}
