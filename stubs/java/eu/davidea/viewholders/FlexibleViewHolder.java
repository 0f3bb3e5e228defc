// Small working replacement of FlexibleAdapter 5.0.0-beta's FlexibleViewHolder
// (eu.davidea:flexible-adapter): the holder of a row shown by a FlexibleAdapter.
package eu.davidea.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public abstract class FlexibleViewHolder extends RecyclerView.ViewHolder {

    public FlexibleViewHolder(View view, FlexibleAdapter adapter) {
        super(view);
    }

    /**
     * Nothing is registered for this: rows take their clicks through the listeners their items
     * set while binding. Holders that override it call it through super.
     */
    public void onClick(View view) {
    }
}
