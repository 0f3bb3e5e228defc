/*
 * Lists the frame thumbnails in BorderConstants.BORDER_THUMBNAIL_IDS, one FrameSelectorView per
 * entry, and marks at most one of them as selected. A card tap posts a FrameSelectedEvent carrying
 * the tapped position. The highlight moves only when setSelectedPosition is called.
 */
package my.welvovex.ramadanraya.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.event.EventPoster;
import my.welvovex.ramadanraya.event.FrameSelectedEvent;
import my.welvovex.ramadanraya.util.BorderConstants;
import my.welvovex.ramadanraya.view.FrameSelectorView;

public class FrameListAdapter extends RecyclerView.Adapter<FrameListAdapter.ViewHolder> {

    /**
     * Starts as NO_POSITION, so no frame is highlighted until a selection is set.
     */
    protected int mSelectedPos = RecyclerView.NO_POSITION;
    protected Context mContext;

    public FrameListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        FrameSelectorView fsv = new FrameSelectorView(parent.getContext());
        return new ViewHolder(fsv);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FrameSelectorView fsv = (FrameSelectorView) holder.itemView;
        // The item count is the length of the same array, so every bound position is a valid
        // index.
        fsv.setImageResource(BorderConstants.BORDER_THUMBNAIL_IDS[position]);
        fsv.setSelected(position == mSelectedPos);
    }

    @Override
    public int getItemCount() {
        return BorderConstants.BORDER_THUMBNAIL_IDS.length;
    }

    public int getSelectedPosition() {
        return mSelectedPos;
    }

    /**
     * Refreshes both the old row and the new one so each redraws its selected state. For example,
     * moving from 2 to 5 rebinds rows 2 and 5, while the first call skips the old refresh because
     * nothing was selected yet.
     */
    public void setSelectedPosition(int position) {
        if (mSelectedPos != RecyclerView.NO_POSITION) {
            notifyItemChanged(mSelectedPos);
        }
        mSelectedPos = position;
        notifyItemChanged(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.card)
        public void onCardClicked() {
            // getLayoutPosition gives the position as currently laid out, which matches the
            // thumbnail index used in onBindViewHolder.
            EventPoster.post(new FrameSelectedEvent(getLayoutPosition()));
        }
    }
}
