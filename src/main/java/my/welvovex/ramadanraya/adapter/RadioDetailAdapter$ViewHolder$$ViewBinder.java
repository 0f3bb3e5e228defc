/*
 * Copies the six views of a radio row into a RadioDetailAdapter.ViewHolder through ButterKnife's
 * Finder, and clears them again. bind finds each view by resource id in the source, casts it to
 * the field's type and assigns it. unbind nulls the same six fields. The ids and fields match
 * those of RadioAdapter's holder, since both adapters inflate row_radio.
 */
package my.welvovex.ramadanraya.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.view.RatioImageView;

public class RadioDetailAdapter$ViewHolder$$ViewBinder<T extends RadioDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The field-name string in each call appears in ButterKnife's error message when the id is
   * missing or the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radio_image, "field 'ratioImageView'");
    target.ratioImageView = finder.castView(view, R.id.radio_image, "field 'ratioImageView'");
    view = finder.findRequiredView(source, R.id.text_caption, "field 'textView'");
    target.textView = finder.castView(view, R.id.text_caption, "field 'textView'");
    view = finder.findRequiredView(source, R.id.radio_share, "field 'radioshare'");
    target.radioshare = finder.castView(view, R.id.radio_share, "field 'radioshare'");
    view = finder.findRequiredView(source, R.id.radio_favourite, "field 'radiofavourite'");
    target.radiofavourite = finder.castView(view, R.id.radio_favourite, "field 'radiofavourite'");
    view = finder.findRequiredView(source, R.id.radio_reminder, "field 'radioreminder'");
    target.radioreminder = finder.castView(view, R.id.radio_reminder, "field 'radioreminder'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
  }

  /**
   * After this the holder holds no view references, and the adapter's progressBar null checks see
   * null.
   */
  @Override public void unbind(T target) {
    target.ratioImageView = null;
    target.textView = null;
    target.radioshare = null;
    target.radiofavourite = null;
    target.radioreminder = null;
    target.progressBar = null;
  }
}
