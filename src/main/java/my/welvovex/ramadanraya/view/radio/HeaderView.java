package my.welvovex.ramadanraya.view.radio;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import my.welvovex.ramadanraya.R;

/**
 * Section header row of the radio programme list (RadioCustomAdapter).
 */
public class HeaderView extends FrameLayout {

    protected TextView mTitleView;

    public HeaderView(Context context) {
        super(context);
        // Built in code, so the row sets its own full-width params.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        inflate(context, R.layout.view_radio_header, this);
        mTitleView = (TextView) findViewById(R.id.radio_header_title);
    }

    public void setText(String text) {
        mTitleView.setText(text);
    }
}
