/*
 * Shows ProfileAmbassador entries as a grid of image tiles with captions, and opens a description
 * screen when a tile is tapped. The list can arrive through the three-argument constructor or
 * through setProfileAmbassadorList. Each bind starts a Glide load into the tile's ImageView and
 * hides the tile's progress bar once an image resource is ready. The adapter's context field is
 * shared state: each new ViewHolder overwrites it, and Glide.with reads it on every bind.
 */
package my.welvovex.ramadanraya.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import my.welvovex.ramadanraya.model.ProfileAmbassador;
import my.welvovex.ramadanraya.ui.ProfileAmbassadorDescription;

public class ProfileAmbassadorAdapter extends RecyclerView.Adapter<ProfileAmbassadorAdapter.ViewHolder> {

    /**
     * Stays null until a list is supplied, which is why getItemCount checks for null.
     */
    private List<ProfileAmbassador> profileAmbassadorItemList;
    private Activity activity;

    private Context context;

    public ProfileAmbassadorAdapter(Context context){
        this.context = context;
    }

    public ProfileAmbassadorAdapter(Activity activity, Context context, List<ProfileAmbassador>profileAmbassadorList){
        this.activity = activity;
        this.context = context;
        this.profileAmbassadorItemList = profileAmbassadorList;
    }

    public ProfileAmbassadorAdapter() {

    }

    /**
     * Declared as an inner (non-static) class so that its constructor can write the adapter's
     * context field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ll_home_grid_item)
        RelativeLayout relativeLayout;

        public ProfileAmbassador profileAmbassador;

        @Bind(R.id.image)
        ImageView imageViewGrid;

        @Bind(R.id.text_caption)
        TextView textView;

        @Bind(R.id.progress_bar)
        ProgressBar progressBar;

        public ViewHolder(View v) {

            super(v);
            ButterKnife.bind(this, v);
            // Replaces the adapter-wide context with this row's context on every holder creation,
            // and later Glide calls use whichever value was set last.
            context = v.getContext();
        }

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With a null root the inflated grid_item gets no params from parent, so RecyclerView
        // assigns default layout params when it adds the view.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item, null);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final ProfileAmbassador profileAmbassadorItem = profileAmbassadorItemList.get(position);

        holder.textView.setText(profileAmbassadorItem.getName());
        holder.profileAmbassador = profileAmbassadorItem;

        // A null URL falls back to the bundled splash2 drawable. Both paths use
        // pattern_placeholder while loading and on error, and both are sized to 300 by 250.
        if(profileAmbassadorItem.getUrl() != null) {
            GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.imageViewGrid) {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                    // The super call shows the drawable first. The progress bar is then hidden
                    // only when a resource is ready, so on an error the placeholder shows and the
                    // bar stays visible.
                    super.onResourceReady(resource, animation);
                    if (holder.progressBar != null) {
                        holder.progressBar.setVisibility(View.GONE);
                    }
                }
            };
            Glide.with(context)
                    .load(profileAmbassadorItem.getUrl())
                    .error(R.drawable.pattern_placeholder)
                    .placeholder(R.drawable.pattern_placeholder)
                    .override(300, 250)
                    .crossFade()
                    .into(imageViewTarget);
        }
        else {
            GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.imageViewGrid) {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                    super.onResourceReady(resource, animation);
                    if (holder.progressBar != null) {
                        holder.progressBar.setVisibility(View.GONE);
                    }
                }
            };
            Glide.with(context)
                    .load(R.drawable.splash2)
                    .error(R.drawable.pattern_placeholder)
                    .placeholder(R.drawable.pattern_placeholder)
                    .override(300, 250)
                    .centerCrop()
                    .crossFade()
                    .into(imageViewTarget);
        }

        // The click passes the bound item and its adapter position to
        // ProfileAmbassadorDescription.start, using the activity supplied to the three-argument
        // constructor.
        holder.itemView.setOnClickListener(v -> {
            ProfileAmbassadorDescription.start(activity, profileAmbassadorItem, position);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return profileAmbassadorItemList != null ? profileAmbassadorItemList.size() : 0;
    }

    public void setProfileAmbassadorList(List<ProfileAmbassador>profileAmbassadorList){
        // Copies the given list, so later edits to the caller's list do not reach the adapter. The
        // adapter does not notify RecyclerView here.
        this.profileAmbassadorItemList = new ArrayList<ProfileAmbassador>(profileAmbassadorList);
    }
}
