/*
 * Holds a given item view with no bound fields or click handlers.
 */
package my.welvovex.ramadanraya.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class FooterViewHolder extends RecyclerView.ViewHolder {

    public FooterViewHolder(View itemView) {
        super(itemView);
    }
}
