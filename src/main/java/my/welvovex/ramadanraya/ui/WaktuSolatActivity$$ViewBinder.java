/*
 * Connects WaktuSolatActivity's view fields to the views of its layout and routes taps on the
 * location text to onClickLocation. bind first lets the parent binder fill BaseActivity's fields,
 * then looks up each id in source and casts it to the field's declared type. unbind first clears
 * the parent's fields, then sets each of this screen's fields back to null. The two methods cover
 * the same set of fields, so a field added to one needs the matching line in the other.
 */
package my.welvovex.ramadanraya.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import my.welvovex.ramadanraya.R;

// Generated code from Butter Knife. Do not modify!
public class WaktuSolatActivity$$ViewBinder<T extends my.welvovex.ramadanraya.ui.WaktuSolatActivity> extends my.welvovex.ramadanraya.ui.BaseActivity$$ViewBinder<T> {
  /**
   * The description strings passed with each lookup only appear in error messages. Butter Knife's
   * findRequiredView fails when an id is absent from the layout, so a layout missing any one of
   * these ids makes binding throw instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // One local is reused for every lookup, and it is only read right after each assignment.
    View view;
    view = finder.findRequiredView(source, R.id.location_text, "field 'tv_location' and method 'onClickLocation'");
    target.tv_location = finder.castView(view, R.id.location_text, "field 'tv_location'");
    // The view found for tv_location also gets the listener, so the field and the click handler
    // always refer to the same widget. DebouncingOnClickListener drops a second tap that arrives
    // before the main thread has moved on, so a fast double tap opens the state list only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickLocation();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The tv_time_* fields receive the seven prayer times. The tvName* fields further down are the
    // matching labels, whose colour marks the next prayer.
    view = finder.findRequiredView(source, R.id.tv_time_imsyak, "field 'tv_time_imsyak'");
    target.tv_time_imsyak = finder.castView(view, R.id.tv_time_imsyak, "field 'tv_time_imsyak'");
    view = finder.findRequiredView(source, R.id.tv_time_fajr, "field 'tv_time_fajr'");
    target.tv_time_fajr = finder.castView(view, R.id.tv_time_fajr, "field 'tv_time_fajr'");
    view = finder.findRequiredView(source, R.id.tv_time_shuruq, "field 'tv_time_shuruq'");
    target.tv_time_shuruq = finder.castView(view, R.id.tv_time_shuruq, "field 'tv_time_shuruq'");
    view = finder.findRequiredView(source, R.id.tv_time_zohor, "field 'tv_time_zohor'");
    target.tv_time_zohor = finder.castView(view, R.id.tv_time_zohor, "field 'tv_time_zohor'");
    view = finder.findRequiredView(source, R.id.tv_time_asar, "field 'tv_time_asar'");
    target.tv_time_asar = finder.castView(view, R.id.tv_time_asar, "field 'tv_time_asar'");
    view = finder.findRequiredView(source, R.id.tv_time_maghrib, "field 'tv_time_maghrib'");
    target.tv_time_maghrib = finder.castView(view, R.id.tv_time_maghrib, "field 'tv_time_maghrib'");
    view = finder.findRequiredView(source, R.id.tv_time_isya, "field 'tv_time_isya'");
    target.tv_time_isya = finder.castView(view, R.id.tv_time_isya, "field 'tv_time_isya'");
    view = finder.findRequiredView(source, R.id.time_current, "field 'tv_time_current'");
    target.tv_time_current = finder.castView(view, R.id.time_current, "field 'tv_time_current'");
    view = finder.findRequiredView(source, R.id.date_current, "field 'tv_date_current'");
    target.tv_date_current = finder.castView(view, R.id.date_current, "field 'tv_date_current'");
    view = finder.findRequiredView(source, R.id.tv_name_imsyak, "field 'tvNameImsyak'");
    target.tvNameImsyak = finder.castView(view, R.id.tv_name_imsyak, "field 'tvNameImsyak'");
    view = finder.findRequiredView(source, R.id.tv_name_fajr, "field 'tvNameFajr'");
    target.tvNameFajr = finder.castView(view, R.id.tv_name_fajr, "field 'tvNameFajr'");
    view = finder.findRequiredView(source, R.id.tv_name_shuruq, "field 'tvNameShuruq'");
    target.tvNameShuruq = finder.castView(view, R.id.tv_name_shuruq, "field 'tvNameShuruq'");
    view = finder.findRequiredView(source, R.id.tv_name_zohor, "field 'tvNameZohor'");
    target.tvNameZohor = finder.castView(view, R.id.tv_name_zohor, "field 'tvNameZohor'");
    view = finder.findRequiredView(source, R.id.tv_name_asar, "field 'tvNameAsar'");
    target.tvNameAsar = finder.castView(view, R.id.tv_name_asar, "field 'tvNameAsar'");
    view = finder.findRequiredView(source, R.id.tv_name_maghrib, "field 'tvNameMaghrib'");
    target.tvNameMaghrib = finder.castView(view, R.id.tv_name_maghrib, "field 'tvNameMaghrib'");
    view = finder.findRequiredView(source, R.id.tv_name_isya, "field 'tvNameIsya'");
    target.tvNameIsya = finder.castView(view, R.id.tv_name_isya, "field 'tvNameIsya'");
    // time_left is cast to the field's type, CountdownView, so the layout view at this id must be
    // that class or a subclass of it.
    view = finder.findRequiredView(source, R.id.time_left, "field 'tv_time_left'");
    target.tv_time_left = finder.castView(view, R.id.time_left, "field 'tv_time_left'");
    view = finder.findRequiredView(source, R.id.date_current_calendar_islam, "field 'tvDateCurrentCalendarIslam'");
    target.tvDateCurrentCalendarIslam = finder.castView(view, R.id.date_current_calendar_islam, "field 'tvDateCurrentCalendarIslam'");
    view = finder.findRequiredView(source, R.id.tv_solat_name, "field 'tvSolatName'");
    target.tvSolatName = finder.castView(view, R.id.tv_solat_name, "field 'tvSolatName'");
  }

  /**
   * After this runs, code that outlives the screen, such as the activity's countdown timer, can
   * test tv_location for null to tell that the views are gone.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tv_location = null;
    target.mToolbar = null;
    target.tv_time_imsyak = null;
    target.tv_time_fajr = null;
    target.tv_time_shuruq = null;
    target.tv_time_zohor = null;
    target.tv_time_asar = null;
    target.tv_time_maghrib = null;
    target.tv_time_isya = null;
    target.tv_time_current = null;
    target.tv_date_current = null;
    target.tvNameImsyak = null;
    target.tvNameFajr = null;
    target.tvNameShuruq = null;
    target.tvNameZohor = null;
    target.tvNameAsar = null;
    target.tvNameMaghrib = null;
    target.tvNameIsya = null;
    target.tv_time_left = null;
    target.tvDateCurrentCalendarIslam = null;
    target.tvSolatName = null;
  }
}
