/*
 * Represents one Ramadan programme as a row in a FlexibleAdapter list that is grouped under a
 * HeaderItem. The adapter calls createViewHolder to inflate the row, then bindViewHolder, which
 * loads the programme image with Glide, fills the title and a "time - channel" subtitle, and sends
 * row taps to the RancanganListener. The inner ParentViewHolder keeps the programme bound last so
 * it can share it as plain text, and it can build a calendar-insert intent from the enclosing
 * item's programme. Items compare equal by id, and only the Activity constructor sets that id.
 */
package my.welvovex.ramadanraya.ui.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.support.annotation.DrawableRes;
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
import java.util.Calendar;
import java.util.List;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.model.RancanganRamadan;
import my.welvovex.ramadanraya.view.FixedAspectRatioCardView;

public class Rancangan extends AbstractFlexibleItem<Rancangan.ParentViewHolder> implements
        ISectionable<Rancangan.ParentViewHolder, HeaderItem>, IFilterable, Serializable {

    public Context mContext;
    private boolean IS_FAVOURITE_CLICKED = false;

    public Activity activity;
    RancanganListener rancanganListener;
    RancanganRamadan rancanganRamadan;
    HeaderItem header;

    private String imageURL;
    private String title;
    private String description;
    private String id;

    /**
     * Only the id strings are compared, so an item rebuilt for the same programme id equals the
     * old one even if its other fields differ.
     */
    @Override
    public boolean equals(Object o) {
        boolean equals = false;
        if (o instanceof Rancangan) {
            Rancangan inItem = (Rancangan) o;
            equals = this.id.equals(inItem.id);
        }
        return equals;
    }

    /**
     * The id is the programme id as text, e.g. id 42 becomes "42". imageURL, title and description
     * stay null here, because bindViewHolder reads everything from rancanganRamadan.
     */
    public Rancangan(Activity activity, RancanganRamadan rancanganRamadan, HeaderItem header) {
        this.activity = activity;
        this.rancanganRamadan = rancanganRamadan;
        this.id = String.valueOf(rancanganRamadan.getId());
        this.header = header;
    }

    /**
     * Sets only the display fields and the header; activity, rancanganRamadan and id stay null
     * with this constructor.
     */
    public Rancangan(final String imageURL, final String title, final String description, final HeaderItem header) {
        this.imageURL = imageURL;
        this.title = title;
        this.description = description;
        this.header = header;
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
     * Returns false for every constraint, so this item never matches a filter query.
     */
    @Override
    public boolean filter(String constraint) {
        return false;
    }

    public void setRancanganListener(RancanganListener rancanganListener) {
        this.rancanganListener = rancanganListener;
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; the holder's
     * constructor then binds the fields.
     */
    @Override
    public ParentViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new ParentViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    @Override
    public void bindViewHolder(final FlexibleAdapter adapter, final ParentViewHolder holder, int position, List payloads) {
        // Shows the pattern drawable while loading and on error, requests a 600x350 size, and
        // cross-fades the image in when it arrives.
        Glide.with(holder.itemView.getContext())
                .load(rancanganRamadan.getImage())
                .error(R.drawable.pattern_placeholder)
                .placeholder(R.drawable.pattern_placeholder)
                .override(600, 350)
                .crossFade()
                .into(new GlideDrawableImageViewTarget(holder.contentImage) {
                    // The spinner is hidden only when an image arrives; on a failed load the error
                    // drawable shows and progressBar keeps its current visibility.
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        if (holder.progressBar != null) {
                            holder.progressBar.setVisibility(View.GONE);
                        }
                    }
                });

        // For example, a show time formatted as "9:00 PM" on channel "TV1" gives the subtitle
        // "9:00 PM - TV1".
        String subtitle = rancanganRamadan.getShowTimeFormatted() +
                " - " + rancanganRamadan.getChannel();

        // Holders are recycled across rows, so the share handler must read the programme stored
        // here on every bind rather than one from an earlier row.
        holder.rancanganRamadhan = rancanganRamadan;
        holder.contentTitle.setText(rancanganRamadan.getTitle());
        holder.contentDescription.setText(subtitle);
        // rancanganListener is read when the tap happens, so a listener set after binding still
        // receives onItemViewClicked; with no listener the tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (rancanganListener != null) {
                rancanganListener.onItemViewClicked(rancanganRamadan);
            }
        });

        // Favourites get the selected icon and favourite_choosen false, others the outline icon
        // and true; the visibility set in both branches is overridden at the end of the method.
        if (rancanganRamadan.isFavorite()) {
            holder.favouriteButton.setVisibility(View.VISIBLE);
            rancanganRamadan.setFavourite_choosen(false);
            holder.favouriteButton.setImageResource( R.drawable.ic_favorite_cyan_selected);
        } else {
            holder.favouriteButton.setVisibility(View.INVISIBLE);
            rancanganRamadan.setFavourite_choosen(true);
            holder.favouriteButton.setImageResource( R.drawable.ic_favourite_cyan);
        }

        // This empty lambda replaces the listener the binder attached, so tapping the favourite
        // button no longer reaches onFavouriteButtonClicked.
        holder.favouriteButton.setOnClickListener(v -> {
        });

        // Favourite and reminder actions are always hidden
        holder.favouriteButton.setVisibility(View.GONE);
        holder.reminderButton.setVisibility(View.GONE);
    }

    /**
     * This is an inner class: setEvent reads rancanganRamadan and activity from the item that
     * created the holder, while onShareClick shares the programme bound last (rancanganRamadhan).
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

        private Activity mContext;
        /**
         * Set by bindViewHolder; onShareClick and getRancanganRamadhan read it.
         */
        private RancanganRamadan rancanganRamadhan;

        private FixedAspectRatioCardView mLayout;

        /**
         * ButterKnife.bind must come before any field is used, and the cast requires the row
         * layout's root view to be a FixedAspectRatioCardView.
         */
        public ParentViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
            mLayout = (FixedAspectRatioCardView) view;
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
        }

        @OnClick(R.id.action_reminder)
        protected void onReminderClick() {
        }

        /**
         * The shared text is the title, a newline, time " -" channel, a blank line, the
         * description, a blank line, then a download line with the app link. The chooser is
         * started from the enclosing item's activity.
         */
        @OnClick(R.id.action_share)
        protected void onShareClick() {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            String sAux = rancanganRamadhan.getTitle();

            String plusUrl = "\nMuat turun Syukor Selalu App untuk info lebih lanjut.\nhttp://app-download.example/get\n\n";
            sAux = sAux + "\n" + rancanganRamadhan.getShowTimeFormatted() + " -" + rancanganRamadhan.getChannel() + "\n\n" + rancanganRamadhan.getDescription() + "\n\n" + plusUrl;
            i.putExtra(Intent.EXTRA_TEXT, sAux);

            activity.startActivity(Intent.createChooser(i, "share"));
        }

        @OnClick(R.id.action_favourite)
        protected void onFavouriteButtonClicked() {
        }

        public RancanganRamadan getRancanganRamadhan() {
            return rancanganRamadhan;
        }

        /**
         * Creates an all-day event whose begin and end times are both the programme's datetime,
         * with an empty location, and starts the calendar's insert screen from the enclosing
         * item's activity.
         */
        public void setEvent() {

            Intent calIntent = new Intent(Intent.ACTION_INSERT);
            calIntent.setType("vnd.android.cursor.item/event");

            calIntent.putExtra(CalendarContract.Events.TITLE, rancanganRamadan.getName());
            calIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, "");
            calIntent.putExtra(CalendarContract.Events.DESCRIPTION, rancanganRamadan.getDescription());

            Calendar currentDate = Calendar.getInstance();
            currentDate.getTimeInMillis();

            Calendar endDate = Calendar.getInstance();
            // endMillis is the programme datetime converted to epoch milliseconds in the default
            // time zone.
            endDate.setTime(rancanganRamadan.getDatetime());
            long endMillis = endDate.getTimeInMillis();

            calIntent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true);
            calIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, endMillis);
            calIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMillis);

            activity.startActivity(calIntent);

        }
    }


    /**
     * Resolves the drawable through activity's resources, so this needs an item built with the
     * Activity constructor.
     */
    public void setIconColor(@DrawableRes int id, ImageView imageView) {
        imageView.setImageDrawable(activity.getResources().getDrawable(id));
    }

    /**
     * Callbacks to the screen that owns the list; bindViewHolder only ever calls
     * onItemViewClicked.
     */
    public interface RancanganListener {
        void onItemViewClicked(RancanganRamadan ramadan);

        void onFavouriteButtonClicked(boolean favorite, String name, long id);

    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
