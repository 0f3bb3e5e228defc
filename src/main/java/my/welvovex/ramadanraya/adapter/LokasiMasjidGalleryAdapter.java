/*
 * Shows a list of image URLs as tiles in a RecyclerView, loading each through Glide with a pattern
 * placeholder. setList replaces the data and refreshes the view, and item ids come from each URL's
 * hash so stable ids hold. Each holder keeps the FeaturedMasjidDetail that was current when it was
 * created. A tap reports that detail, the tapped view and its position through
 * EventImageClickedMasjidDetail, so setEvent should run before the first holders are made.
 */
package my.welvovex.ramadanraya.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.event.EventImageClickedMasjidDetail;
import my.welvovex.ramadanraya.model.FeaturedMasjidDetail;
import my.welvovex.ramadanraya.view.RatioImageView;

public class LokasiMasjidGalleryAdapter extends RecyclerView.Adapter<LokasiMasjidGalleryAdapter.ViewHolder> {

    /**
     * This is read only when a holder is created, so holders already built keep the detail they
     * were given.
     */
    protected FeaturedMasjidDetail mFeatured;
    protected List<String> mList = new ArrayList<>();

    public LokasiMasjidGalleryAdapter() {
        setHasStableIds(true);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RatioImageView imageView = new RatioImageView(parent.getContext());
        imageView.setAspectRatio(1.0f);
        // Padding is in raw pixels: 5 on the left, 2 on the right, and none at top or bottom.
        imageView.setPadding(5, 0, 2, 0);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new ViewHolder(imageView, mFeatured);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RatioImageView imageView = (RatioImageView) holder.itemView;
        Glide.with(imageView.getContext())
                .load(getItem(position))
                .error(R.drawable.pattern_placeholder)
                .placeholder(R.drawable.pattern_placeholder)
                .centerCrop()
                .crossFade()
                .into(imageView);
    }

    public void setEvent(FeaturedMasjidDetail p) {
        mFeatured = p;
    }

    public void setList(List<String> list) {
        // Copies the list so that later changes by the caller are not seen; a null list throws.
        mList = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the URL string's hash, so two equal URLs get the same id.
        return getItem(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView, final FeaturedMasjidDetail event) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it follows moves; it is -1
                    // (NO_POSITION) while the holder is pending removal.
                    EventImageClickedMasjidDetail.trigger(event, v, getAdapterPosition());
                }
            });
        }
    }
}
