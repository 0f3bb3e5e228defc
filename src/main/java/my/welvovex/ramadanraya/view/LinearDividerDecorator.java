package my.welvovex.ramadanraya.view;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * Theme divider (android:listDivider) between the rows of a vertical list.
 */
public class LinearDividerDecorator extends DividerItemDecoration {

    public LinearDividerDecorator(Context context) {
        super(context, VERTICAL);
    }
}
