/*
 * Represents one Raudah talk as a row in a FlexibleAdapter list that is grouped under a
 * HeaderItem, using the same row layout as the programme rows. bindViewHolder loads the talk's
 * preview image with Glide, hiding the spinner once it arrives, sets the title, and sends row taps
 * to the RaudhahListener. The inner ParentViewHolder stores the talk bound last and shares its
 * title and description as plain text through the enclosing item's activity. Equality is by the
 * talk id as text.
 */
package my.welvovex.ramadanraya.ui.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.ISectionable;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.io.Serializable;
import java.util.List;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.model.Raudah;
import my.welvovex.ramadanraya.view.FixedAspectRatioCardView;

public class Raudhah extends AbstractFlexibleItem<Raudhah.ParentViewHolder> implements
        ISectionable<Raudhah.ParentViewHolder, HeaderItem>, IFilterable, Serializable {

    private String id;
    public Context mContext;
    private boolean IS_FAVOURITE_CLICKED = false;

    public Activity activity;
    RaudhahListener raudhahListener;
    VideoRaudahListener videoRaudahListener;
    private String imageURL;
    private String title;
    private String description;
    Raudah raudah;
    HeaderItem header;

    List<Raudah> raudahList;

    /**
     * The id is the talk id as text, e.g. 7 becomes "7". raudahList keeps the same list object the
     * caller passed in, not a copy.
     */
    public Raudhah(Activity activity, Raudah raudah, HeaderItem header, List<Raudah> raudahList) {
        this.activity = activity;
        this.raudah = raudah;
        this.id = String.valueOf(raudah.getId());
        this.header = header;
        this.raudahList = raudahList;
    }


    /**
     * The null check makes an item with a null id unequal to everything, including itself; two
     * items with id "7" are equal whatever their other fields.
     */
    @Override
    public boolean equals(Object o) {
        boolean equals = false;
        if (o instanceof Raudhah) {
            Raudhah inItem = (Raudhah) o;
            equals = this.id != null && this.id.equals(inItem.id);
        }
        return equals;
    }

    @Override
    public HeaderItem getHeader() {
        return header;
    }

    @Override
    public void setHeader(HeaderItem header) {
        this.header = header;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.row_rancanganramadhan;
    }

    /**
     * Every constraint returns false, so filtering never matches this item.
     */
    @Override
    public boolean filter(String constraint) {
        return false;
    }

    public void setRaudhahListener(RaudhahListener raudhahListener) {
        this.raudhahListener = raudhahListener;
    }

    public void setVideoRaudahListener(VideoRaudahListener videoRaudahListener) {
        this.videoRaudahListener = videoRaudahListener;
    }


    @Override
    public ParentViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new ParentViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    /**
     * Only the title is filled in here; contentDescription keeps the text it already had from the
     * layout or an earlier binding.
     */
    @Override
    public void bindViewHolder(final FlexibleAdapter adapter, final ParentViewHolder holder, int position, List payloads) {
        // No placeholder, error drawable or size override is given, unlike the programme rows; the
        // image cross-fades in when it loads.
        Glide.with(holder.itemView.getContext())
                .load(raudah.getPreviewImageUrl())
                .crossFade()
                .into(new GlideDrawableImageViewTarget(holder.contentImage) {
                    // The spinner is hidden only on a successful load, so it keeps its current
                    // visibility if the image fails.
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        if (holder.progressBar != null) {
                            holder.progressBar.setVisibility(View.GONE);
                        }
                    }
                });

        holder.contentTitle.setText(raudah.getTitle());
        // Stored on every bind because the holder is recycled, so onShareClick shares the talk
        // currently shown in this row.
        holder.raudah = raudah;

        // raudhahListener is read at tap time, so one set after binding still works; with none set
        // the tap is ignored.
        holder.itemView.setOnClickListener(v -> {
            if (raudhahListener != null) {
                raudhahListener.onItemViewClicked(raudah);
            }
        });

        // Favourites get the selected icon and favourite_choosen false, others the outline icon
        // and true; both visibilities are overridden at the end of the method.
        if (raudah.isFavourite()) {
            holder.favouriteButton.setVisibility(View.VISIBLE);
            raudah.setFavourite_choosen(false);
            holder.favouriteButton.setImageResource( R.drawable.ic_favorite_cyan_selected);
        } else {
            holder.favouriteButton.setVisibility(View.INVISIBLE);
            raudah.setFavourite_choosen(true);
            holder.favouriteButton.setImageResource( R.drawable.ic_favourite_cyan);
        }

        // Favourite and reminder actions are always hidden
        holder.favouriteButton.setVisibility(View.GONE);
        holder.reminderButton.setVisibility(View.GONE);
    }

    /**
     * This is an inner class, so onShareClick reads activity from the item that created the holder,
     * and raudah from the holder's own field, the talk bound last.
     */
    public final class ParentViewHolder extends ExpandableViewHolder {

        @Bind(R.id.rancangan_image)
        protected ImageView contentImage;
        @Bind(R.id.rancangan_title)
        protected TextView contentTitle;
        @Bind(R.id.rancangan_description)
        protected TextView contentDescription;
        @Bind(R.id.action_reminder)
        protected ImageView reminderButton;
        @Bind(R.id.action_share)
        protected ImageView shareButton;
        @Bind(R.id.action_favourite)
        protected ImageView favouriteButton;
        @Bind(R.id.progress_bar)
        protected ProgressBar progressBar;


        private FixedAspectRatioCardView mLayout;
        /**
         * The talk set by bindViewHolder; onShareClick reads it.
         */
        private Raudah raudah;

        /**
         * Fields must be bound before use, and the row's root view must be a
         * FixedAspectRatioCardView or the cast fails.
         */
        public ParentViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
            mLayout = (FixedAspectRatioCardView) view;
        }

        @OnClick(R.id.action_reminder)
        protected void onReminderClick() {
        }

        /**
         * The text is the title, a newline, the description, a newline, then the download line and
         * the app link on the next line. The chooser title is "SHARE".
         */
        @OnClick(R.id.action_share)
        protected void onShareClick() {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            String sAux = raudah.getTitle();

            String link_val = "http://app-download.example/get";
            String plusUrl = "\nMuat turun Syukor Selalu App untuk info lebih lanjut." + "\n" + link_val;
            sAux = sAux + "\n" + raudah.getDescription() + "\n" + plusUrl;
            i.putExtra(Intent.EXTRA_TEXT, sAux);

            activity.startActivity(Intent.createChooser(i, "SHARE"));
        }

        @OnClick(R.id.action_favourite)
        protected void onFavClick() {
        }


    }

    /**
     * bindViewHolder calls only onItemViewClicked; onFavouriteButtonClicked carries the talk's id,
     * image and description as strings.
     */
    public interface RaudhahListener {
        void onItemViewClicked(Raudah raudah);

        void onFavouriteButtonClicked(boolean favorite, String name, String id, String image, String description);

    }

    /**
     * Held by videoRaudahListener through its setter; itemClicked takes no arguments, so the
     * receiver is not told which talk was tapped.
     */
    public interface VideoRaudahListener{
        void itemClicked();
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


}
