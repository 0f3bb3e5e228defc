// Small working replacement of FlexibleAdapter 5.0.0-beta's ExpandableViewHolder
// (eu.davidea:flexible-adapter): the holder base the app's rows extend; nothing here expands.
package eu.davidea.viewholders;

import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public abstract class ExpandableViewHolder extends FlexibleViewHolder {

    public ExpandableViewHolder(View view, FlexibleAdapter adapter) {
        super(view, adapter);
    }
}
