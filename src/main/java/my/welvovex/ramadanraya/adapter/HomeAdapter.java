/*
 * Shows home menu entries as a grid of cells, each with an image and a caption. Glide loads each
 * image and hides the cell's progress bar once the image is ready. setHomeItemList supplies the
 * menu items together with a list of DataIntentLocation values, of which only the first is used.
 * Clicking a cell reports its menu key and title, plus that shared location, through HomeListener.
 */
package my.welvovex.ramadanraya.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import java.util.ArrayList;
import java.util.List;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.model.DataIntentLocation;
import my.welvovex.ramadanraya.model.Home;
import my.welvovex.ramadanraya.view.RatioImageView;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    private List<Home> homeItemList;
    private Context context;
    HomeListener homeListener;
    private List<DataIntentLocation> dataIntentLocation;
    /**
     * The first entry of dataIntentLocation, captured during binding and shared by every cell's
     * click. It stays null until a bind runs with a non-empty list.
     */
    private DataIntentLocation mDataIntentLocation;


    public HomeAdapter(Context context) {

        this.context = context;
        homeItemList = new ArrayList<>();
        dataIntentLocation = new ArrayList<>();
    }

    /**
     * Keeps the given lists themselves rather than copies, so the caller's later edits are seen at
     * the next bind. A null homeList gives a count of zero. dataIntentLocation must not be null,
     * because onBindViewHolder calls isEmpty on it.
     */
    public void setHomeItemList(List<Home> homeList, List<DataIntentLocation> dataIntentLocation) {

        this.homeItemList = homeList;

        this.dataIntentLocation = dataIntentLocation;

        notifyDataSetChanged();
    }

    public void setHomeListener(HomeListener homeListener) {
        this.homeListener = homeListener;
    }

    public HomeAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.home_grid_item, null);
        return new ViewHolder(v);
    }

    public void onBindViewHolder(final HomeAdapter.ViewHolder holder, int position) {
        Home homeItem = homeItemList.get(position);
        if (!dataIntentLocation.isEmpty()) {
            mDataIntentLocation = dataIntentLocation.get(0);
        }

        holder.textView.setText(homeItem.getTitle());
        holder.home = homeItem;
        // getUrl must not return null, since isEmpty is called on it. Both branches decode the
        // image at 300 by 250.
        if (!homeItem.getUrl().isEmpty()) {
            Glide.with(context).load(homeItem.getUrl()).error(R.drawable.pattern_placeholder).placeholder(R.drawable.pattern_placeholder).override(300, 250).crossFade().into(new GlideDrawableImageViewTarget(holder.imageViewGrid) {
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                    super.onResourceReady(resource, animation);
                    // The progress bar is hidden once a resource is ready, or the load fails.
                    if (holder.progressBar != null) {
                        holder.progressBar.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    if (holder.progressBar != null) {
                        holder.progressBar.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // An empty URL loads the placeholder drawable itself, center-cropped, so the cell
            // still gets an image and its progress bar is still hidden.
            Glide.with(context).load(R.drawable.pattern_placeholder).error(R.drawable.pattern_placeholder).placeholder(R.drawable.pattern_placeholder).override(300, 250).crossFade().centerCrop().into(new GlideDrawableImageViewTarget(holder.imageViewGrid) {
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                    super.onResourceReady(resource, animation);
                    if (holder.progressBar != null) {
                        holder.progressBar.setVisibility(View.GONE);
                    }
                }
            });
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.text_caption)
        protected TextView textView;

        @Bind(R.id.image)
        protected RatioImageView imageViewGrid;

        @Bind(R.id.ll_home_grid_item)
        protected RelativeLayout relativeLayout;

        @Bind(R.id.progress_bar)
        protected ProgressBar progressBar;
        public Home home;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // Replaces the adapter's context with the row view's context; Glide in
            // onBindViewHolder then uses whichever context was assigned last.
            context = v.getContext();
        }

        @OnClick(R.id.ll_home_grid_item)
        protected void onMenuClicked() {
            // home is reassigned on each bind, so a click on a recycled cell reports the item it
            // currently shows, along with the shared location.
            if (homeListener != null) {
                homeListener.onMenuClicked(home.getMenuKey(), home.getTitle(), mDataIntentLocation);
            }
        }
    }

    public interface HomeListener {
        public void onMenuClicked(String menuKey, String title, DataIntentLocation dataIntentLocation);
    }

    /**
     * Returns zero rather than failing when setHomeItemList was given a null list.
     */
    public int getItemCount() {
        return homeItemList != null ? homeItemList.size() : 0;
    }
}
