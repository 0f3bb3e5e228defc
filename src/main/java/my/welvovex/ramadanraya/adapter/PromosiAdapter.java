/*
 * Lists promotions as tappable images in a RecyclerView. Each ViewHolder sets its click listener
 * once, in its constructor. onBindViewHolder loads the image with Glide and stores the bound
 * Promosi on the holder, and the listener reads that stored item to start PromosiDetailActivity
 * with its id. The adapter keeps the caller's list by reference and never changes it.
 */
package my.welvovex.ramadanraya.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import java.util.List;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.model.Promosi;
import my.welvovex.ramadanraya.ui.PromosiDetailActivity;
import my.welvovex.ramadanraya.view.RatioImageView;

public class PromosiAdapter extends RecyclerView.Adapter<PromosiAdapter.ViewHolder> {

    private Activity activity;
    private List<Promosi> promosiList;

    public PromosiAdapter(Activity activity, List<Promosi> promosiList) {
        this.activity = activity;
        this.promosiList = promosiList;
    }

    /**
     * Inner class so the click listener can use the adapter's activity for the transition
     * animation.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.promosi_image)
        protected RatioImageView promosiImage;
        @Bind(R.id.progress_bar)
        protected ProgressBar progressBar;
        /**
         * Set by each onBindViewHolder call. A click before the first bind would find it null.
         */
        protected Promosi promosi;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        // Registered once per holder, not per bind. Recycling keeps the same listener, and the
        // current promosi field supplies the id.
        promosiImage.setOnClickListener(v -> {
                    Intent intent = new Intent(v.getContext(), PromosiDetailActivity.class);
                    intent.putExtra("ID", promosi.getId());
                    v.getContext().startActivity(intent);
                    // Replaces the default activity transition with the slide-up pair for the
                    // newly started detail screen.
                    activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            });
        }
    }

    @Override
    public PromosiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_promosi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Promosi promosi = promosiList.get(position);

        // The progress bar is hidden only when an image resource is ready. A failed load leaves
        // the error placeholder shown with the bar still visible.
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.promosiImage){
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                super.onResourceReady(resource, animation);
                if(holder.progressBar != null){
                    holder.progressBar.setVisibility(View.GONE);
                }
            }
        };
        Glide.with(activity).load(promosi.getImage())
                .error(R.drawable.pattern_placeholder)
                .placeholder(R.drawable.pattern_placeholder)
                .centerCrop()
                .crossFade()
                .into(imageViewTarget);
        // Assigned on every bind so that a recycled holder opens the promotion it now shows, not
        // the one it showed before.
        holder.promosi = promosi;

    }

    @Override
    public int getItemCount() {
        // Unlike ProfileAmbassadorAdapter there is no null check, so the constructor's list must
        // be non-null.
        return promosiList.size();
    }
}
