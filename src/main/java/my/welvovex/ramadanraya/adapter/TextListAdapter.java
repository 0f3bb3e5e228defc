/*
 * Lists the text thumbnails from TextConstants.TEXT_THUMBNAIL_IDS, each in a FrameSelectorView
 * built in code rather than inflated from a layout. A tap on a row's card posts a
 * TextSelectedEvent with the row's position. setSelectedPosition stores the chosen index and
 * redraws the old and new rows. onBindViewHolder then marks a row selected only when its position
 * equals that index.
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
import my.welvovex.ramadanraya.event.TextSelectedEvent;
import my.welvovex.ramadanraya.util.TextConstants;
import my.welvovex.ramadanraya.view.FrameSelectorView;

public class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.ViewHolder> {

    protected Context mContext;
    protected int mSelectedPos = RecyclerView.NO_POSITION;
    protected boolean is_created = false;

    public TextListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        FrameSelectorView fsv = new FrameSelectorView(parent.getContext());
        return new ViewHolder(fsv);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FrameSelectorView fsv = (FrameSelectorView) holder.itemView;
        fsv.setImageResource(TextConstants.TEXT_THUMBNAIL_IDS[position]);
        // Set on every bind, not just the selected row, so a recycled view that was selected
        // before gets cleared.
        fsv.setSelected(position == mSelectedPos);
    }

    @Override
    public int getItemCount() {
        return TextConstants.TEXT_THUMBNAIL_IDS.length;
    }

    public int getSelectedPosition() {
        return mSelectedPos;
    }

    public void setSelectedPosition(int position) {

        if (mSelectedPos != RecyclerView.NO_POSITION) {
            notifyItemChanged(mSelectedPos);
        }

        mSelectedPos = position;
        notifyItemChanged(position);
    }

    /**
     * Stores a flag that callers read back through is_created(); no other code in this adapter
     * reads it.
     */
    public void setIsTextCreated(boolean b){
        this.is_created = b;
    }

    public boolean is_created(){
        return is_created;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.card)
        public void onCardClicked() {
            // getLayoutPosition is read at click time, so the event carries the row's current
            // index rather than one captured when the row was bound.
            EventPoster.post(new TextSelectedEvent(getLayoutPosition()));
        }
    }
}
