/*
 * Wires the four views of a notification row into a NotificationAdapter.ViewHolder. bind looks up
 * each view by id in the source and casts it into the matching holder field, and unbind clears
 * those same fields. ButterKnife.bind in the holder's constructor reaches this class, so all four
 * fields are set before onBindViewHolder reads them.
 */
package my.welvovex.ramadanraya.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.view.ElapsedTextView;

public class NotificationAdapter$ViewHolder$$ViewBinder<T extends NotificationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the inflated row, and castView fails when the
   * view's type does not match the field. A layout missing any of these ids therefore breaks at
   * holder creation, and the quoted string names the field in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notification_text, "field 'notificationTV'");
    target.notificationTV = finder.castView(view, R.id.notification_text, "field 'notificationTV'");
    view = finder.findRequiredView(source, R.id.notification_masjid_name, "field 'masjidNameTV'");
    target.masjidNameTV = finder.castView(view, R.id.notification_masjid_name, "field 'masjidNameTV'");
    view = finder.findRequiredView(source, R.id.masjid_pretext, "field 'masjidPretext'");
    target.masjidPretext = finder.castView(view, R.id.masjid_pretext, "field 'masjidPretext'");
    view = finder.findRequiredView(source, R.id.notification_time, "field 'timeTV'");
    target.timeTV = finder.castView(view, R.id.notification_time, "field 'timeTV'");
  }

  /**
   * Nulls exactly the four fields that bind set, dropping the holder's references to the row
   * views.
   */
  @Override public void unbind(T target) {
    target.notificationTV = null;
    target.masjidNameTV = null;
    target.masjidPretext = null;
    target.timeTV = null;
  }
}
