/*
 * Looks up the five views of an Inspirasi grid row by resource id and stores them in the matching
 * InspirasiAdapter.ViewHolder fields when that holder calls ButterKnife.bind; unbind clears the
 * same five fields. The quoted field names only label error messages.
 */
package my.welvovex.ramadanraya.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import my.welvovex.ramadanraya.R;

public class InspirasiAdapter$ViewHolder$$ViewBinder<T extends InspirasiAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required and each cast is checked, so a row layout that drops or retypes one
    // of these views fails while the holder is built, not later.
    view = finder.findRequiredView(source, R.id.image, "field 'imageViewGrid'");
    target.imageViewGrid = finder.castView(view, R.id.image, "field 'imageViewGrid'");
    view = finder.findRequiredView(source, R.id.text_caption, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_caption, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.ll_home_grid_item, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.ll_home_grid_item, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.total_article, "field 'textTotalArticle'");
    target.textTotalArticle = finder.castView(view, R.id.total_article, "field 'textTotalArticle'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
  }

  /**
   * Nulling every field drops the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.imageViewGrid = null;
    target.textTitle = null;
    target.linearLayout = null;
    target.textTotalArticle = null;
    target.progressBar = null;
  }
}
