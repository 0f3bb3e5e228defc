// Small working replacement of FlexibleAdapter 5.0.0-beta's ISectionable
// (eu.davidea:flexible-adapter): an item that belongs to the section of a header.
package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;

public interface ISectionable<VH extends RecyclerView.ViewHolder, T extends IHeader> extends IFlexible<VH> {

    T getHeader();

    void setHeader(T header);
}
