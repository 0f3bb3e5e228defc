/*
 * Shows a list of SenaraiLagu songs in a RecyclerView, each row with a title, a thumbnail and a
 * play button. onCreateViewHolder inflates the row, the ViewHolder fills its view fields through
 * ButterKnife, and onBindViewHolder fills those views from the item at that position and wires the
 * play button. Pressing play opens a playlist link chosen from the item's type and title. If no
 * activity can handle that link, the store app is opened on an app listing instead. The
 * constructor keeps the caller's list itself rather than a copy.
 */
package my.welvovex.ramadanraya.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.model.SenaraiLagu;

public class RadioSenaraiLaguAdapter extends RecyclerView.Adapter<RadioSenaraiLaguAdapter.ViewHolder> {

    /**
     * Starts the play intents and backs Glide; it holds the Activity passed to the constructor, so
     * startActivity needs no new-task flag.
     */
    private Context mContext;
    private List<SenaraiLagu> senaraiLaguItemList;
    protected SenaraiLagu senaraiLagu;

    public RadioSenaraiLaguAdapter(Activity activity, List<SenaraiLagu> SenaraiLaguList) {
        this.mContext = activity;
        this.senaraiLaguItemList = SenaraiLaguList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.senarai_lagu_item, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SenaraiLagu senaraiLaguItem = senaraiLaguItemList.get(position);

        holder.songTitle.setText(senaraiLaguItem.getTitle());

        // A fresh listener is set on every bind, replacing the one from the row's previous item,
        // because it captures the current item.
        holder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Only two cases act: type HOT with one of two exact titles, or type KOOL with
                    // any title. An empty type, another type or another HOT title makes the click
                    // do nothing. The types and titles are distinct, so at most one link is
                    // opened.
                    if (!senaraiLaguItem.getType().isEmpty()) {
                        if (senaraiLaguItem.getType().equals("HOT")) {
                            if (senaraiLaguItem.getTitle().equals("Hot FM Hot Ramadan")) {
                                Intent unrestrictedIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://open.spotify.com/user/hotfm976/playlist/6Fc4uv6G7RmtvEAlMtbXd5"));
                                mContext.startActivity(unrestrictedIntent);
                            }
                            if (senaraiLaguItem.getTitle().equals("Hot FM Hot Nasyid")) {
                                Intent unrestrictedIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://open.spotify.com/user/hotfm976/playlist/1PMmNmu7HQAqvgKstg3Ap7"));
                                mContext.startActivity(unrestrictedIntent);
                            }
                        }
                        if (senaraiLaguItem.getType().equals("KOOL")) {
                            Intent unrestrictedIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://open.spotify.com/user/koolfmmy/playlist/73wKlR1xHauALmNLadMTQ3"));
                            mContext.startActivity(unrestrictedIntent);
                        }
                    }
                } catch (ActivityNotFoundException e) {
                    // Reached when no app can view the playlist link. The store app's launch
                    // intent is pointed at its URL-handler activity and given the listing URL, so
                    // that page opens directly.
                    Intent launchIntent = mContext.getPackageManager().getLaunchIntentForPackage("com.android.vending");
                    ComponentName comp = new ComponentName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity");
                    launchIntent.setComponent(comp);
                    launchIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.spotify.music&hl=en"));
                    mContext.startActivity(launchIntent);
                }
            }
        });

        // A non-empty URL is loaded remotely at 200x200 pixels, and an empty one falls back to a
        // bundled image, center-cropped. Both show the placeholder while loading and if loading
        // fails.
        if (!senaraiLaguItem.getUrl().isEmpty()) {
            Glide.with(mContext)
                    .load(senaraiLaguItem.getUrl())
                    .error(R.drawable.pattern_placeholder)
                    .placeholder(R.drawable.pattern_placeholder)
                    .override(200, 200)
                    .into(holder.thumbnail);
        } else {
            Glide.with(mContext)
                    .load(R.drawable.splash2)
                    .error(R.drawable.pattern_placeholder)
                    .placeholder(R.drawable.pattern_placeholder)
                    .override(200, 200)
                    .centerCrop()
                    .into(holder.thumbnail);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called on it.
        return this.senaraiLaguItemList != null ? this.senaraiLaguItemList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.SongTitle)
        protected TextView songTitle;

        @Bind(R.id.thumbnail)
        protected ImageView thumbnail;

        @Bind(R.id.playButton)
        protected ImageView playButton;

        public ViewHolder(View v) {
            super(v);

            // Fills the @Bind fields from the row view, and onBindViewHolder dereferences them
            // without a null check.
            ButterKnife.bind(this, v);
        }
    }
}
