/*
 * Shows a list of Radio entries as rows of the row_radio layout in a RecyclerView. setRadioList
 * copies the given list and triggers a full rebind. onCreateViewHolder inflates a row whose
 * ViewHolder binds its views with ButterKnife. onBindViewHolder fills the caption and image from
 * the Radio at that position and opens RadioTabView when the row is tapped. The share, favourite
 * and reminder icons are hidden and given empty click handlers.
 */
package my.welvovex.ramadanraya.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import java.util.ArrayList;
import java.util.List;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.model.Radio;
import my.welvovex.ramadanraya.ui.RadioTabView;
import my.welvovex.ramadanraya.view.RatioImageView;

public class RadioAdapter extends RecyclerView.Adapter<RadioAdapter.ViewHolder> {

    /**
     * Used both by Glide.with for image loads and by the row tap that starts RadioTabView.
     */
    private Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 until setRadioList is called.
     */
    protected List<Radio> radioList;

    public RadioAdapter(Context context) {
        this.context = context;
        radioList = new ArrayList<>();
    }

    /**
     * Copying into a new ArrayList means later changes to the caller's list only reach the adapter
     * through another setRadioList call; r must not be null, since the ArrayList copy constructor
     * throws on null. notifyDataSetChanged rebinds every row because no finer change is reported.
     */
    public void setRadioList(List<Radio> r) {
        radioList = new ArrayList<>(r);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets RecyclerView attach the row itself while the parent's
        // layout parameters still size it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_radio, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Radio r = radioList.get(position);
        holder.textView.setText(r.getName());

        // The lambda captures this position's Radio, so a recycled holder's listener is replaced
        // on every bind and never opens the previous entry.
        holder.itemView.setOnClickListener(view ->  RadioTabView.start(context, r));

        // A Radio with a null image falls back to the bundled splash2 drawable, center-cropped; a
        // non-null image is cross-faded in. Both show pattern_placeholder while loading and on
        // error.
        if(r.getImage() != null)
            Glide.with(context)
                    .load(r.getImage())
                    .error(R.drawable.pattern_placeholder)
                    .placeholder(R.drawable.pattern_placeholder)
                    .crossFade()
                    .into(new GlideDrawableImageViewTarget(holder.ratioImageView) {
                        // Only a successful load hides the progress bar; the null check covers a
                        // holder whose fields were cleared by unbind.
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            super.onResourceReady(resource, animation);
                            if (holder.progressBar != null) {
                                holder.progressBar.setVisibility(View.GONE);
                            }
                        }
                    });
        else
            Glide.with(context)
                    .load(R.drawable.splash2)
                    .error(R.drawable.pattern_placeholder)
                    .placeholder(R.drawable.pattern_placeholder)
                    .centerCrop()
                    .into(new GlideDrawableImageViewTarget(holder.ratioImageView) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            super.onResourceReady(resource, animation);
                            if (holder.progressBar != null) {
                                holder.progressBar.setVisibility(View.GONE);
                            }
                        }
                    });

        // INVISIBLE rather than GONE keeps each icon's space in the row, so the layout does not
        // shift.
        holder.radiofavourite.setVisibility(View.INVISIBLE);
        holder.radioreminder.setVisibility(View.INVISIBLE);
        holder.radioshare.setVisibility(View.INVISIBLE);

        // Each bind sets a fresh listener, so a recycled holder carries no handler from an earlier
        // position.
        holder.radiofavourite.setOnClickListener(view -> {  });
        holder.radioreminder.setOnClickListener(view -> {  });
        holder.radioshare.setOnClickListener(view ->  {  });

    }

    @Override
    public int getItemCount() {
        // Follows radioList, which setRadioList replaces wholesale.
        return radioList.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. The fields are
     * protected so the binder class in this package can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.radio_image)
        protected RatioImageView ratioImageView;

        @Bind(R.id.text_caption)
        protected TextView textView;

        @Bind(R.id.radio_share)
        protected ImageView radioshare;

        @Bind(R.id.radio_favourite)
        protected ImageView radiofavourite;

        @Bind(R.id.radio_reminder)
        protected ImageView radioreminder;

        @Bind(R.id.progress_bar)
        protected ProgressBar progressBar;

        public ViewHolder(View v) {
            super(v);
            // Fills the @Bind fields from v by their ids; this must happen here, before
            // onBindViewHolder reads them.
            ButterKnife.bind(this, v);
        }



    }
}
