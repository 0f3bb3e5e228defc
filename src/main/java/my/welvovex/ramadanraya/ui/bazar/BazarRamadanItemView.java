/*
 * Renders one Ramadan bazar event as a card. setEvent fills the banner, title, date-and-location
 * line, reminder button state and live marker from a BazarRamadan. The reminder button marks the
 * event joined, redraws the card and fires a reminder event; the share button fires a share event.
 * Both click handlers act on the event last passed to setEvent, so setEvent must run before any
 * click.
 */
package my.welvovex.ramadanraya.ui.bazar;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.event.EventReminderBazar;
import my.welvovex.ramadanraya.event.EventSharedBazar;
import my.welvovex.ramadanraya.model.BazarRamadan;
import my.welvovex.ramadanraya.view.TextImageButton;

class BazarRamadanItemView extends CardView {
    @Bind(R.id.iv_banner) protected ImageView mBannerView;
    @Bind(R.id.tv_title) protected TextView mTitleView;
    @Bind(R.id.tv_date) protected TextView mDateView;
    @Bind(R.id.btn_reminder) protected TextImageButton mGoingButton;
    @Bind(R.id.v_live) protected View mLiveView;

    protected SimpleDateFormat mFormatter;
    protected BazarRamadan mBazarRamadan;

    public BazarRamadanItemView(Context context) {
        this(context, null);
    }

    public BazarRamadanItemView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.eventViewStyle);
    }

    public BazarRamadanItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.view_bazar_ramadan, this);
        ButterKnife.bind(this);

        // The pattern LLL d gives the abbreviated month and the day, for example Jun 5, in the
        // default locale.
        mFormatter = new SimpleDateFormat("LLL d");

        setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public BazarRamadan getEvent() {
        return mBazarRamadan;
    }

    public void setEvent(BazarRamadan bazarRamadan) {
        mBazarRamadan = bazarRamadan;

        // For example, an event on June 5 at location L gives the line Jun 5, L.
        String date = mFormatter.format(bazarRamadan.getEventDatetime());

        mTitleView.setText(bazarRamadan.getEventName());
        mDateView.setText(date + ", " + bazarRamadan.getLocation());

        // A joined event shows a red icon on a disabled button, so it cannot be joined twice from
        // this card.
        if (bazarRamadan.isJoined()) {
            mGoingButton.setIconColorResource(R.color.red);
            mGoingButton.setEnabled(false);
        } else {
            mGoingButton.setIconColorResource(R.color.primary);
            mGoingButton.setEnabled(true);
        }

        // The live marker shows only when the event has a URL.
        mLiveView.setVisibility(bazarRamadan.getUrl() == null ? GONE : VISIBLE);

        Glide.with(mBannerView.getContext())
                .load(bazarRamadan.getImage())
                .placeholder(R.drawable.bg_gray)
                .centerCrop()
                .into(mBannerView);
    }

    @OnClick(R.id.btn_reminder)
    protected void onGoingButtonClicked() {
        BazarRamadan event = getEvent();
        // Redrawing through setEvent applies the joined styling before the reminder event goes
        // out.
        event.setJoined(true);
        setEvent(event);
        EventReminderBazar.trigger(event);
    }

    @OnClick(R.id.btn_share)
    protected void onShareButtonClicked() {
        BazarRamadan event = getEvent();
        EventSharedBazar.trigger(event);
    }
}
