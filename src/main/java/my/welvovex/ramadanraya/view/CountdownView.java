/*
 * Shows a live hours, minutes and seconds countdown to a target date. setDate stores the date and
 * posts a Runnable on a Handler, which calls updateCountdown and reposts itself every second.
 * updateCountdown splits the time left into parts, pads them to two digits and shows or hides the
 * value and label pairs. onDetachedFromWindow removes the pending Runnable to end the loop. The
 * text views are bound in onFinishInflate, which Android calls only when this view is itself
 * inflated from XML; a view made with new leaves them null.
 */
package my.welvovex.ramadanraya.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import my.welvovex.ramadanraya.R;

public class CountdownView extends FrameLayout {
    @Bind(R.id.tv_label_hour) protected TextView mHourLabel;
    @Bind(R.id.tv_label_minute) protected TextView mMinuteLabel;
    @Bind(R.id.tv_label_second) protected TextView mSecondLabel;
    @Bind(R.id.tv_label_left) protected TextView mLeftLabel;
    @Bind(R.id.tv_value_hour) protected TextView mHourValue;
    @Bind(R.id.tv_value_minute) protected TextView mMinuteValue;
    @Bind(R.id.tv_value_second) protected TextView mSecondValue;

    private CountdownUpdater mUpdater;
    /**
     * Created in the constructor, the Handler runs the updater on that thread's looper.
     */
    private Handler mHandler;
    /**
     * mCurrentDate is made once, then reset to the current time on each later read instead of
     * being allocated on every tick.
     */
    private Date mDate, mCurrentDate;
    protected String mHourText, mMinuteText, mSecondText, mLeftText;
    /**
     * mMode chooses between two label sets in updateCountdown, which hold the same text.
     */
    protected int mMode;


    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_countdown, this);
        mHandler = new Handler();
    }

    /**
     * True from the first post until stopUpdating removes the callbacks.
     */
    private boolean isUpdateTaskRunning = false;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);
    }

    /**
     * Without this, the self-posting updater keeps running after the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopUpdating();
    }

    public void setDate(Date date, int mode) {
        mDate = date;
        mMode = mode;
        startUpdating();
    }

    /**
     * A null date gives zero remaining, which counts as not passed.
     */
    public boolean isCountdownPassed() {
        return getRemaining() < 0;
    }

    /**
     * Milliseconds until mDate: negative once the date has passed, and 0 when no date is set.
     */
    private long getRemaining() {
        long remaining = 0;
        if (mDate != null) {
            if (mCurrentDate == null) mCurrentDate = new Date();
            else mCurrentDate.setTime(System.currentTimeMillis());
            remaining = mDate.getTime() - mCurrentDate.getTime();
        }
        return remaining;
    }

    private void updateCountdown() {

        long remaining = getRemaining();

        long remainingHour = 0;
        long remainingMinute = 0;
        long remainingSecond = 0;
        long remainingDay = 0;

        // Each part is what is left after removing the larger units, e.g. 93,784,000 ms gives 1
        // day, 2 h, 3 m and 4 s.
        remainingDay = TimeUnit.MILLISECONDS.toDays(remaining);
        remainingHour = TimeUnit.MILLISECONDS.toHours(remaining - TimeUnit.DAYS.toMillis(remainingDay));
        remainingMinute = TimeUnit.MILLISECONDS.toMinutes(remaining - TimeUnit.DAYS.toMillis(remainingDay) - TimeUnit.HOURS.toMillis(remainingHour));
        remainingSecond = TimeUnit.MILLISECONDS.toSeconds(remaining - TimeUnit.DAYS.toMillis(remainingDay) - TimeUnit.HOURS.toMillis(remainingHour) - TimeUnit.MINUTES.toMillis(remainingMinute));

        // TimeUnit truncates toward zero, so a past date yields negative parts. Example:
        // -3,723,000 ms gives -1, -2, -3, which abs turns back into 1, 2, 3. Whole days are shown
        // as hours, e.g. 1 day and 2 h gives 26 h.
        long remainingDayCut = Math.abs(remainingDay);
        long remainingHourCut = Math.abs(remainingDay * 24 + remainingHour);
        long remainingMinuteCut = Math.abs(remainingMinute);
        long remainingSecondCut = Math.abs(remainingSecond);

        // Zero-padded two-digit values
        String day = remainingDayCut < 10L ?"0" + remainingDayCut : remainingDayCut + "";
        String hour = remainingHourCut < 10L ?"0" + remainingHourCut : remainingHourCut + "";
        String minute = remainingMinuteCut < 10L ?"0" + remainingMinuteCut : remainingMinuteCut + "";
        String second = remainingSecondCut < 10L ?"0" + remainingSecondCut : remainingSecondCut + "";



        if (mMode == 1) {
            mHourText = " j ";
            mMinuteText = " m";
            mSecondText = "s";
            mLeftText = " lagi";
        } else {
            mHourText = " j ";
            mMinuteText = " m";
            mSecondText = "s";
            mLeftText = " lagi";
        }

        // The hour pair is hidden when it reads 00, and shown again for a later date.
        if (hour.equals("00")) {
            mHourValue.setVisibility(GONE);
            mHourLabel.setVisibility(GONE);
        } else {
            mHourValue.setVisibility(VISIBLE);
            mHourLabel.setVisibility(VISIBLE);
        }

        // Seconds show only when the minute part is 00. For example, 45 s left shows just "45s", 1
        // h 0 m 30 s shows "01 j" and "30s", and 2 h 5 m shows "02 j 05 m" with the seconds
        // hidden.
        if (minute.equals("00")) {
            mMinuteValue.setVisibility(GONE);
            mMinuteLabel.setVisibility(GONE);
            mSecondValue.setVisibility(VISIBLE);
            mSecondLabel.setVisibility(VISIBLE);
            mSecondValue.setText(second);
            mSecondLabel.setText(mSecondText);
        } else {
            mMinuteValue.setVisibility(VISIBLE);
            mMinuteLabel.setVisibility(VISIBLE);
            mSecondValue.setVisibility(GONE);
            mSecondLabel.setVisibility(GONE);
        }

        // Hour and minute texts are written even when their views are hidden.
        mHourValue.setText(hour);
        mMinuteValue.setText(minute);
        mHourLabel.setText(mHourText);
        mMinuteLabel.setText(mMinuteText);
        mLeftLabel.setText(mLeftText);
    }

    /**
     * The updater is created once and reused, so the removeCallbacks call in stopUpdating matches
     * what was posted.
     */
    private void startUpdating() {
        if (mUpdater == null) {
            mUpdater = new CountdownUpdater();
        }
        mHandler.post(mUpdater);
        isUpdateTaskRunning = true;
    }

    /**
     * The flag skips removeCallbacks when nothing has been posted.
     */
    private void stopUpdating() {
        if (isUpdateTaskRunning) {
            mHandler.removeCallbacks(mUpdater);
            isUpdateTaskRunning = false;
        }
    }

    // Refreshes the countdown once per second
    class CountdownUpdater implements Runnable {
        @Override
        public void run() {
            updateCountdown();
            // Reposting after each update keeps the chain alive until stopUpdating removes it.
            mHandler.postDelayed(this, 1000);
        }
    }
}
