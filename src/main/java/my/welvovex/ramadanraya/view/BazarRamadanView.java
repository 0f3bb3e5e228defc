/*
 * Shows one bazar event as a card and reacts to its buttons. setEventBazar stores the BazarRamadan
 * and fills the title, the date-and-location line, the reminder button state, the live marker and
 * the Glide-loaded banner. A reminder tap adds a calendar entry through setEvent, marks the bazar
 * joined and redraws through setEventBazar. A share tap builds a plain-text message and opens a
 * chooser. Both handlers read the bazar stored by setEventBazar, so it must be called before
 * either button is tapped.
 */
package my.welvovex.ramadanraya.view;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.event.EventReminderBazar;
import my.welvovex.ramadanraya.event.EventSharedBazar;
import my.welvovex.ramadanraya.model.BazarRamadan;

public class BazarRamadanView extends CardView {

    /**
     * These fields are filled by ButterKnife.bind in the three-argument constructor, which every
     * constructor reaches.
     */
    @Bind(R.id.iv_banner) protected ImageView mBannerView;
    @Bind(R.id.tv_title) protected TextView mTitleView;
    @Bind(R.id.tv_date) protected TextView mDateView;
    @Bind(R.id.btn_reminder) protected TextImageButton mReminderButton;
    @Bind(R.id.v_live) protected View mLiveView;
    @Bind(R.id.progress_bar) protected ProgressBar progressBar;

    /**
     * "LLL d" gives the stand-alone short month name and the day of month in the default locale,
     * e.g. "Jun 5" in English.
     */
    protected SimpleDateFormat mFormatter;

    protected BazarRamadan mBazarRamadan;
    private Context context;
    private boolean IS_REMINDER_CLICKED = true;

    public BazarRamadanView(Context context) {
        this(context, null);
        this.context = context;
    }

    public BazarRamadanView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.eventViewStyle);
    }

    /**
     * Binding has to follow inflate, since the bound ids exist only once the layout has been added
     * as children.
     */
    public BazarRamadanView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflate(context, R.layout.view_bazar_ramadan, this);
        ButterKnife.bind(this);

        mFormatter = new SimpleDateFormat("LLL d", Locale.getDefault());

        // The card fills its parent's width and wraps its content's height.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public BazarRamadan getEventBazar() {
        return mBazarRamadan;
    }

    /**
     * Expects a non-null bazar with a non-null event datetime, since both are dereferenced below;
     * the reminder handler calls this again to redraw after marking the bazar joined.
     */
    public void setEventBazar(BazarRamadan bazarRamadan) {
        mBazarRamadan = bazarRamadan;

        String date = mFormatter.format(bazarRamadan.getEventDatetime());
        // With the format above, this reads like "Jun 5, " followed by the location.
        String dateLine = date + ", " + bazarRamadan.getEventLocation();

        mTitleView.setText(bazarRamadan.getEventName());
        mDateView.setText(dateLine);

        // A joined bazar gets a red, disabled reminder button, as the reminder tap redraws the card.
        mReminderButton.setIconColorResource(bazarRamadan.isJoined() ? R.color.red : R.color.primary);
        mReminderButton.setEnabled(!bazarRamadan.isJoined());

        // The live marker shows only when the bazar has a URL.
        mLiveView.setVisibility(bazarRamadan.getUrl() == null ? GONE : VISIBLE);

        // The placeholder shows while loading and on error, but the progress bar is hidden only on
        // a successful load, so after an error it stays visible.
        Glide.with(context)
                .load(bazarRamadan.getImage())
                .error(R.drawable.pattern_placeholder)
                .placeholder(R.drawable.pattern_placeholder)
                .crossFade()
                .into(new GlideDrawableImageViewTarget(mBannerView) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        // progressBar becomes null once the binder's unbind has run.
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @OnClick(R.id.btn_reminder)
    protected void onReminderButtonClicked() {
        // Order matters: setEvent reads the stored bazar, then the joined flag is set so the
        // redraw disables the button, then the reminder event is posted with the updated bazar.
        final BazarRamadan eventBazar = getEventBazar();

        setEvent();
        eventBazar.setJoined(true);
        setEventBazar(eventBazar);
        EventReminderBazar.trigger(eventBazar);
    }

    @OnClick(R.id.btn_share)
    protected void onShareButtonClicked() {
        final BazarRamadan eventBazar = getEventBazar();

        // The share event is posted before the chooser opens, whether or not anything ends up
        // shared.
        EventSharedBazar.trigger(eventBazar);

        Intent shareIntent  = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT,  eventBazar.getEventName());
        // The message joins the event name, formatted datetime and location into one Malay
        // sentence, then the download note and short link are appended, all padded with blank
        // lines.
        String sAux = eventBazar.getEventName() + " akan diadakan pada " + eventBazar.getEventDatetimeFormatted() + " di " + eventBazar.getEventLocation() + ". Jumpa anda disana.";
        String plusUrl = "\nMuat turun Syukor Selalu App untuk info lebih lanjut.\nhttp://bit.ly/1YDZwfR\n\n";
        sAux = "\n" + sAux + "\n\n" + plusUrl + "\n\n";
        shareIntent.putExtra(Intent.EXTRA_TEXT, sAux);
        context.startActivity(Intent.createChooser(shareIntent, "SHARE"));

    }

    /**
     * Hands the bazar to the device calendar's insert screen as extras; this code writes no
     * calendar row itself.
     */
    public void setEvent(){
        final BazarRamadan eventBazar = getEventBazar();

        try {
            Intent calIntent = new Intent(Intent.ACTION_INSERT);
            calIntent.setType("vnd.android.cursor.item/event");

            // The bazar id is passed as the calendar_id extra.
            calIntent.putExtra("calendar_id", eventBazar.getId());
            calIntent.putExtra(CalendarContract.Events.TITLE, eventBazar.getEventName());
            calIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, eventBazar.getLocation());
            calIntent.putExtra(CalendarContract.Events.DESCRIPTION, "");

            Calendar startDate = Calendar.getInstance();
            long startMillis = startDate.getTimeInMillis();
            Calendar endDate = Calendar.getInstance();
            // The begin and end extras below both get this event time in millis.
            endDate.setTime(eventBazar.getEventDatetime());

            long endMillis = endDate.getTimeInMillis();

            // All-day entry on the event's date
            calIntent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true);
            calIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, endMillis);
            calIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMillis);

            context.startActivity(calIntent);
        }catch (ActivityNotFoundException e){
            e.printStackTrace();
            Toast.makeText(context, "Tiada Aplikasi Kalendar di kesan", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Deletes calendar events whose calendar_id, description and eventLocation match the bazar's
     * id, event name and location, then queries every event row and logs each row id.
     */
    private void deleteEvent() {
        final BazarRamadan eventBazar = getEventBazar();

        ContentResolver cr = context.getContentResolver();
        Uri deleteUri;
        Uri uriEvent = Uri.parse("content://com.android.calendar/events");
        cr.delete(uriEvent, "calendar_id=? and description=? and eventLocation=?",
                new String[]{String.valueOf(eventBazar.getId()), eventBazar.getEventName(), eventBazar.getLocation()});
        deleteUri = Uri.parse("content://com.android.calendar/events");
        Cursor cur;
        cur = cr.query(deleteUri, null, null, null, null);

        assert cur != null;
        while (cur.moveToNext()) {
            long id = cur.getLong(cur.getColumnIndex("_id"));
            Log.i("ID_delete", id + "");
            ContentUris.withAppendedId(deleteUri, id);
        }
    }
}
