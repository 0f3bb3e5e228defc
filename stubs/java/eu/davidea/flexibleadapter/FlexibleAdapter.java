// Small working replacement of FlexibleAdapter 5.0.0-beta (eu.davidea:flexible-adapter), for the
// support library's RecyclerView: shows a list of IFlexible items, one view type per layout, and
// can insert each section's header before the first item of the section.
package eu.davidea.flexibleadapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.flexibleadapter.items.ISectionable;

public class FlexibleAdapter<T extends IFlexible> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "FlexibleAdapter";
    private static boolean logs;

    private final List<T> mItems;

    public FlexibleAdapter(List<T> items) {
        this(items, null);
    }

    /**
     * The app's items take their clicks themselves and no caller passes listeners, so they are
     * not kept.
     */
    public FlexibleAdapter(List<T> items, Object listeners) {
        mItems = new ArrayList<>(items);
    }

    public static void enableLogs(boolean enable) {
        logs = enable;
    }

    /**
     * With true, inserts every section header before the first item that names it, once per
     * header, and refreshes the list.
     */
    @SuppressWarnings("unchecked")
    public void setDisplayHeadersAtStartUp(boolean displayHeaders) {
        if (!displayHeaders) return;
        List<IHeader> shown = new ArrayList<>();
        for (int i = 0; i < mItems.size(); i++) {
            T item = mItems.get(i);
            if (!(item instanceof ISectionable)) continue;
            IHeader header = ((ISectionable) item).getHeader();
            if (header == null || shown.contains(header)) continue;
            shown.add(header);
            mItems.add(i++, (T) header);
        }
        if (logs) Log.d(TAG, "headers shown: " + shown.size());
        notifyDataSetChanged();
    }

    /**
     * Headers are never removed here, so there are no items to unlink from them.
     */
    public void setUnlinkAllItemsOnRemoveHeaders(boolean unlinkAllItems) {
    }

    /**
     * Headers stay rows of the list and scroll with it.
     */
    public void enableStickyHeaders() {
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).getLayoutRes();
    }

    /**
     * The holder is created by the first item whose layout is the view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (T item : mItems) {
            if (item.getLayoutRes() == viewType) {
                return item.createViewHolder(this, LayoutInflater.from(parent.getContext()), parent);
            }
        }
        throw new IllegalStateException("No item has the layout " + viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mItems.get(position).bindViewHolder(this, holder, position, Collections.emptyList());
    }
}
