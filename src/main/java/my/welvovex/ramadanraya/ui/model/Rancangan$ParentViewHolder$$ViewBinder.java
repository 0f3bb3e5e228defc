/*
 * Wires each view of a Rancangan.ParentViewHolder row to the matching holder field and click
 * method, by looking up the view id under the given source, casting it to the field's type and
 * storing it on the target. bind has to run before the holder reads any of these fields. The
 * reminder, share and favourite buttons also get click listeners that call the holder's handler
 * methods. unbind sets back to null every field that bind assigned.
 */
package my.welvovex.ramadanraya.ui.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import my.welvovex.ramadanraya.R;

public class Rancangan$ParentViewHolder$$ViewBinder<T extends Rancangan.ParentViewHolder>
implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a label naming the field, and the method where there is one, so that if the
   * layout lacks an id, ButterKnife's required-view error says which binding failed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rancangan_image, "field 'contentImage'");
    target.contentImage = finder.castView(view, R.id.rancangan_image, "field 'contentImage'");
    view = finder.findRequiredView(source, R.id.rancangan_title, "field 'contentTitle'");
    target.contentTitle = finder.castView(view, R.id.rancangan_title, "field 'contentTitle'");
    view = finder.findRequiredView(source, R.id.rancangan_description, "field 'contentDescription'");
    target.contentDescription = finder.castView(view, R.id.rancangan_description, "field 'contentDescription'");
    // The local view is reused by the next call, so this listener lands on the same button just
    // stored in reminderButton; the share and favourite blocks below follow the same pattern.
    view = finder.findRequiredView(source, R.id.action_reminder, "field 'reminderButton' and method 'onReminderClick'");
    target.reminderButton = finder.castView(view, R.id.action_reminder, "field 'reminderButton'");
    // DebouncingOnClickListener folds rapid repeated taps into one doClick, so onReminderClick is
    // not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onReminderClick();
      }
    });
    view = finder.findRequiredView(source, R.id.action_share, "field 'shareButton' and method 'onShareClick'");
    target.shareButton = finder.castView(view, R.id.action_share, "field 'shareButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShareClick();
      }
    });
    view = finder.findRequiredView(source, R.id.action_favourite, "field 'favouriteButton' and method 'onFavouriteButtonClicked'");
    target.favouriteButton = finder.castView(view, R.id.action_favourite, "field 'favouriteButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFavouriteButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
  }

  /**
   * Nulling all seven fields stops the holder from keeping references to the row's views once they
   * are unbound.
   */
  @Override public void unbind(T target) {
    target.contentImage = null;
    target.contentTitle = null;
    target.contentDescription = null;
    target.reminderButton = null;
    target.shareButton = null;
    target.favouriteButton = null;
    target.progressBar = null;
  }
}
