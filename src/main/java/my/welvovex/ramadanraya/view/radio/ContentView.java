package my.welvovex.ramadanraya.view.radio;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import my.welvovex.ramadanraya.R;

/**
 * Programme row of the radio programme list (RadioCustomAdapter): series title and description.
 */
public class ContentView extends FrameLayout {

    protected TextView mTitleView;
    protected TextView mDescriptionView;

    public ContentView(Context context) {
        super(context);
        // Built in code, so the row sets its own full-width params.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        inflate(context, R.layout.view_radio_content, this);
        mTitleView = (TextView) findViewById(R.id.radio_content_title);
        mDescriptionView = (TextView) findViewById(R.id.radio_content_description);
    }

    public void setText(String title, String description) {
        mTitleView.setText(title);
        mDescriptionView.setText(description);
    }
}
