// Small working replacement of FlexibleAdapter 5.0.0-beta's AbstractFlexibleItem
// (eu.davidea:flexible-adapter): the base class of the app's list items.
package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;

public abstract class AbstractFlexibleItem<VH extends RecyclerView.ViewHolder> implements IFlexible<VH> {
}
