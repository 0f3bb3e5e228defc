/*
 * Binds the radio detail layout into a RadioAktivitiFragment. After the BaseFragment binder runs,
 * bind looks up seven views by id and casts each to its field's type. It also attaches click
 * listeners to the reminder, share and favourite icons that call the fragment's matching handlers.
 * unbind clears the same seven fields after the base step, but the listeners stay on the views
 * themselves.
 */
package my.welvovex.ramadanraya.fragment;

import android.view.View;

import my.welvovex.ramadanraya.R;

public class RadioAktivitiFragment$$ViewBinder<T extends RadioAktivitiFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.radio_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.radio_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.vp_featured, "field 'vp_featured'");
    target.vp_featured = finder.castView(view, R.id.vp_featured, "field 'vp_featured'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'cpi_featured'");
    target.cpi_featured = finder.castView(view, R.id.indicator, "field 'cpi_featured'");
    // This one view backs both a field and a click method, so the lookup message names both; a
    // missing id throws with that text.
    view = finder.findRequiredView(source, R.id.radio_reminder, "field 'reminder' and method 'onReminderClick'");
    target.reminder = finder.castView(view, R.id.radio_reminder, "field 'reminder'");
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // re-enable, so a fast double tap reaches onReminderClick once. target is final so the
    // anonymous listener can call back into the fragment.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onReminderClick();
      }
    });
    // This follows the reminder icon's pattern: the field is cast first, then a debounced listener
    // forwards clicks to onShareClick.
    view = finder.findRequiredView(source, R.id.radio_share, "field 'share' and method 'onShareClick'");
    target.share = finder.castView(view, R.id.radio_share, "field 'share'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onShareClick();
      }
    });
    // This follows the same pattern for the favourite icon, forwarding to onFavClick.
    view = finder.findRequiredView(source, R.id.radio_favourite, "field 'favourite' and method 'onFavClick'");
    target.favourite = finder.castView(view, R.id.radio_favourite, "field 'favourite'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onFavClick();
      }
    });
    view = finder.findRequiredView(source, R.id.recycle, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycle, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTitle = null;
    target.vp_featured = null;
    target.cpi_featured = null;
    target.reminder = null;
    target.share = null;
    target.favourite = null;
    target.recyclerView = null;
  }
}
