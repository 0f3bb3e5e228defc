/*
 * Offers color swatches, one per entry in TextConstants.TEXT_COLOR. Each bound row paints its
 * FrameLayout with the color resource at its position. A tap posts a TextColorSelectedEvent with
 * that index through EventPoster and changes nothing in the adapter. setSelectedPosition records a
 * chosen index and asks for that row and the previous one to be redrawn.
 */
package my.welvovex.ramadanraya.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.event.EventPoster;
import my.welvovex.ramadanraya.event.TextColorSelectedEvent;
import my.welvovex.ramadanraya.util.TextConstants;

public class TextColorAdapter extends RecyclerView.Adapter<TextColorAdapter.ViewHolder> {

    protected Activity mActivity;
    protected int mSelectedPos = RecyclerView.NO_POSITION;

    public TextColorAdapter(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new View
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.color_text_selector, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // position indexes TEXT_COLOR directly, which stays in range because getItemCount returns
        // that array's length.
        holder.colorLayout.setBackgroundColor(mActivity.getResources().getColor(TextConstants.TEXT_COLOR[position]));

        holder.colorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventPoster.post(new TextColorSelectedEvent(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return TextConstants.TEXT_COLOR.length;
    }

    public int getSelectedPosition() {
        return mSelectedPos;
    }

    /**
     * Example: with 2 selected, setSelectedPosition(5) redraws rows 2 and 5. On the first call the
     * old value is NO_POSITION, so only the new row is refreshed.
     */
    public void setSelectedPosition(int position) {
        if (mSelectedPos != RecyclerView.NO_POSITION) {
            notifyItemChanged(mSelectedPos);
        }

        mSelectedPos = position;
        notifyItemChanged(position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.color_Layout)
        FrameLayout colorLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
