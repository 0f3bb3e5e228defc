/*
 * Shows Feed posts in a RecyclerView. setList swaps in a copy of the data, and onBindViewHolder
 * fills each inflated feed_item row with the sender, caption, a source label, an optional image
 * and a like icon, and wires the share and like actions. Caption text goes through linkify, which
 * attaches styled clickable spans to hashtags, mentions and web links. Like clicks are reported
 * through FeedListener, and each row's Feed object carries the favourite value the next click will
 * report.
 */
package my.welvovex.ramadanraya.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.model.Feed;
import my.welvovex.ramadanraya.view.RatioImageView;

public class FeedAdapter extends RecyclerView.Adapter<FeedAdapter.ViewHolder> {
    Context context;
    protected Feed feed;
    /**
     * Holds the favourite flag of the most recently bound item only; every bind overwrites it.
     */
    private boolean IS_FAVOURITE_CLICKED;
    private List<Feed> feedList;
    FeedListener feedListener;

    public FeedAdapter(Context context) {
        this.context = context;
        feedList = new ArrayList<>();
    }

    /**
     * Copies the given list, so later additions or removals in the caller's list do not reach the
     * adapter until setList is called again. The whole list is then redrawn.
     */
    public void setList(List<Feed> list) {
        feedList = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void setFeedListener(FeedListener feedListener) {
        this.feedListener = feedListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.feed_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // setFeed records this item in the adapter-wide feed field. That field therefore ends up
        // holding whichever row was bound last, not any particular visible row.
        final Feed feedItem = feedList.get(position);

        setFeed(feedItem);
        holder.tvTitle.setText(feedItem.getFrom());

        holder.caption.setText(feedItem.getTitle());
        // The source label is the feed type with .com appended; for example, a type of news is
        // shown as news.com.
        String accountName = feedItem.getType() + ".com";
        holder.tvAccName.setText(accountName);
        // A new listener is set on every bind so that a recycled row shares the item it currently
        // shows, not the one it was created for.
        holder.ibShare.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            String sAux = feedItem.getFrom();
            String url = "Muat turun Syukor Selalu App untuk info lebih lanjut.\nhttp://app.example/download";

            // The share text is the sender, a newline, then the title with the download note
            // appended directly and no separator between them.
            sAux = sAux + "\n" + feedItem.getTitle()+url;

            intent.putExtra(Intent.EXTRA_TEXT, sAux);

            context.startActivity(Intent.createChooser(intent, "SHARE"));
        });

        // linkify replaces the plain caption set just above with a spannable version of the same
        // title.
        linkify(feedItem.getTitle(), holder.caption);

        // VISIBLE has to be set again for image rows because a recycled holder may have been set
        // to GONE by an earlier item without an image.
        if (feedItem.isHasImage()) {
            holder.ivImage.setVisibility(View.VISIBLE);
            Glide.with(holder.cardView.getContext())
                    .load(feedItem.getImage())
                    .error(R.drawable.pattern_placeholder)
                    .placeholder(R.drawable.pattern_placeholder)
                    .into(holder.ivImage);
        } else {
            holder.ivImage.setVisibility(View.GONE);
        }
        holder.feed = feedItem;

        // favourite_choosen is set to the opposite of is_favourite, so it holds the value the next
        // like click will report while the icon shows the current state. For example, an item with
        // is_favourite true shows the selected icon, and a click on it reports false.
        IS_FAVOURITE_CLICKED = feedItem.is_favourite();
        if (IS_FAVOURITE_CLICKED) {
            feedItem.setFavourite_choosen(false);
            holder.ivLike.setImageResource(R.drawable.ic_favorite_cyan_selected);
        } else {
            feedItem.setFavourite_choosen(true);
            holder.ivLike.setImageResource(R.drawable.ic_favourite_cyan);
        }
        Log.d("FeedFavourite", "Current : " + IS_FAVOURITE_CLICKED);
    }

    public void setFeed(Feed feed) {
        this.feed = feed;
    }

    @Override
    public int getItemCount() {
        return feedList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.image_feed_layout)
        protected CardView cardView;

        @Bind(R.id.caption)
        protected TextView caption;

        @Bind(R.id.imageView)
        protected RatioImageView ivImage;

        @Bind(R.id.title)
        protected TextView tvTitle;

        @Bind(R.id.account_name)
        protected TextView tvAccName;

        @Bind(R.id.share)
        protected ImageButton ibShare;

        @Bind(R.id.like)
        protected ImageView ivLike;
        /**
         * The item this row currently shows; it is assigned on each bind and read by the like
         * handler.
         */
        protected Feed feed;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);



            v.setOnClickListener(view -> {
                int pos = getAdapterPosition();
            });
        }

        @OnClick(R.id.like)
        protected void onFavouriteButtonClicked() {

            // The listener receives the pending value before the flag flips. The flag and icon are
            // then toggled locally, so repeated clicks alternate between reporting false and true
            // without a rebind.
            if (feedListener != null) {
                feedListener.onFavouriteButtonClicked(feed.isFavourite_choosen(), feed.getId(), feed.getFrom(), feed.getTitle(), feed.getType());

            }
            if (feed.isFavourite_choosen()) {
                feed.setFavourite_choosen(false);
                ivLike.setImageResource(R.drawable.ic_favorite_cyan_selected);
            } else {
                feed.setFavourite_choosen(true);
                ivLike.setImageResource(R.drawable.ic_favourite_cyan);

            }
        }
    }

    /**
     * Hashtags get span type 0, mentions type 1 and web links type 2. With
     * Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, text typed at a span edge is not included in the span.
     */
    public void linkify(String text, TextView textView) {
        Pattern urlPattern = Patterns.WEB_URL;
        Pattern mentionPattern = Pattern.compile("(@[A-Za-z0-9_-]+)");
        // After the # the group accepts either a run of word characters or a run of non-word
        // characters, so both #sale and #!! match.
        Pattern hashtagPattern = Pattern.compile("#(\\w+|\\W+)");
        Matcher hashtagMatcher = hashtagPattern.matcher(text);
        Matcher mention = mentionPattern.matcher(text);
        Matcher weblink = urlPattern.matcher(text);

        SpannableString urlSpannable = new SpannableString(text);
        // Hashtags, mentions and links are scanned separately over the same text, so a range can
        // receive more than one span. For example, a URL containing #part gets both a link span
        // and a hashtag span.
        while (hashtagMatcher.find()) {
            urlSpannable.setSpan(new NonUnderlinedClickableSpan(hashtagMatcher.group(), 0), hashtagMatcher.start(), hashtagMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        while (mention.find()) {
            urlSpannable.setSpan(new NonUnderlinedClickableSpan(mention.group(), 1), mention.start(), mention.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        while (weblink.find()) {
            urlSpannable.setSpan(new NonUnderlinedClickableSpan(weblink.group(), 2), weblink.start(), weblink.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(urlSpannable);
        // LinkMovementMethod routes taps on the spans to their onClick; without it the spans are
        // only drawn.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Draws its range in bold #3f88c5 with no underline. On a tap it logs the matched text under a
     * tag chosen by its type.
     */
    public class NonUnderlinedClickableSpan extends ClickableSpan {
        String text;
        int type;
        String time;

        public NonUnderlinedClickableSpan(String text, int type) {
            this.text = text;
            this.type = type;
            this.time = time;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#3f88c5"));
            ds.setUnderlineText(false);
            ds.setTypeface(Typeface.DEFAULT_BOLD);
        }

        @Override
        public void onClick(View widget) {
            // Type values come from linkify. Any value other than 0 or 1 is treated as a web link.
            if (type == 0) {
                Log.d("#hastag#hashtag", text);
            } else if (type == 1) {
                Log.d("@mention@mention", text);
            } else {
                Log.d("webweb", text);
            }
        }
    }

    /**
     * Receives like clicks. isLiked is the row's pending favourite_choosen value, and the other
     * arguments come from the row's Feed.
     */
    public interface FeedListener {
        public void onFavouriteButtonClicked(boolean isLiked, String postId, String from, String title, String type);
    }
}
