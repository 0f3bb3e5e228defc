package my.welvovex.ramadanraya.view;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Date;

/**
 * Shows how long ago a date was, e.g. "5 minutes ago", in the device's language.
 */
public class ElapsedTextView extends TextView {

    public ElapsedTextView(Context context) {
        super(context);
    }

    public ElapsedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDate(Date date) {
        setText(DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS));
    }
}
