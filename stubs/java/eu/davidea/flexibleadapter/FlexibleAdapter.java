// Small working replacement of FlexibleAdapter 5.0.0-beta (eu.davidea:flexible-adapter), for the
// support library's RecyclerView: shows a list of IFlexible items, one view type per layout, can
// insert each section's header before the first item of the section, and can keep the header of
// the section at the top of the list drawn there while its items scroll.
package eu.davidea.flexibleadapter;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
    private RecyclerView mRecyclerView;
    private StickyHeaders mStickyHeaders;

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
     * Headers stay rows of the list; the header of the section at the top of the list is also
     * drawn over it there, until the next section's header pushes it up.
     */
    public void enableStickyHeaders() {
        if (mStickyHeaders != null) return;
        mStickyHeaders = new StickyHeaders();
        if (mRecyclerView != null) mRecyclerView.addItemDecoration(mStickyHeaders);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        if (mStickyHeaders != null) recyclerView.addItemDecoration(mStickyHeaders);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (mStickyHeaders != null) recyclerView.removeItemDecoration(mStickyHeaders);
        mRecyclerView = null;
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

    /** Draws the header of the section whose rows are at the top of the list over them. */
    private class StickyHeaders extends RecyclerView.ItemDecoration {
        private RecyclerView.ViewHolder mHolder;
        private int mBound = RecyclerView.NO_POSITION;

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildCount() == 0) return;
            // The section's header is the nearest header row at or above the top row.
            int section = parent.getChildAdapterPosition(parent.getChildAt(0));
            while (section >= 0 && !(mItems.get(section) instanceof IHeader)) section--;
            if (section < 0) return;
            if (mHolder == null || mHolder.getItemViewType() != getItemViewType(section)) {
                mHolder = createViewHolder(parent, getItemViewType(section));
                mBound = RecyclerView.NO_POSITION;
            }
            if (mBound != section) {
                bindViewHolder(mHolder, section);
                mBound = section;
            }
            View header = mHolder.itemView;
            header.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            // The next section's header, once it reaches the bottom of this one, pushes it up.
            int top = 0;
            for (int i = 1; i < parent.getChildCount(); i++) {
                int position = parent.getChildAdapterPosition(parent.getChildAt(i));
                if (position > section && mItems.get(position) instanceof IHeader) {
                    top = Math.min(0, parent.getChildAt(i).getTop() - header.getHeight());
                    break;
                }
            }
            c.save();
            c.translate(0, top);
            header.draw(c);
            c.restore();
        }
    }
}
