/*
 * Shows one Raudhah programme: the header text and preview image, a favourite toggle, sharing,
 * optional video playback and a list of related items. onCreate reads the item from the intent and
 * hides several controls. It then calls load(), which fetches a list from restApi on an IO thread
 * and hands it to setContent on the main thread. setContent fills the header from the first
 * element and the list from the rest. The favourite flag is set there from the loaded data and
 * then flipped by each favourite tap. Each tap sends a mark or unmark request, and the flag
 * decides the result returned when the toolbar's navigation button closes the screen. Tapping a
 * list row opens a new copy of this screen for that row and closes the current one.
 */
package my.welvovex.ramadanraya.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.linearlistview.LinearListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.adapter.RaudhahVideoAdapter;
import my.welvovex.ramadanraya.model.Raudah;
import my.welvovex.ramadanraya.view.FullscreenVideoLayout;
import my.welvovex.ramadanraya.view.RatioImageView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RaudhahDetailActivity extends BaseActivity implements LinearListView.OnItemClickListener{
    @Bind(R.id.rancangan_detail_image)
    protected RatioImageView detailImage;
    @Bind(R.id.rancangan_detail_title)
    protected TextView mTitle;
    @Bind(R.id.rancangan_detail_title_desc)
    protected TextView mTitleDesc;
    @Bind(R.id.rancangan_detail_description_title)
    protected TextView mDescriptionTitle;
    @Bind(R.id.rancangan_detail_description_desc)
    protected TextView mDescriptionDesc;
    @Bind(R.id.rancangan_detail_starring)
    protected TextView mStarring;
    @Bind(R.id.rancangan_detail_starring_description)
    protected TextView mStarringDesc;
    @Bind(R.id.tonton_layout)
    protected LinearLayout mTontonLayout;
    @Bind(R.id.rancangan_action_reminder)
    protected ImageView actionReminder;
    @Bind(R.id.rancangan_action_share)
    protected ImageView actionShare;
    @Bind(R.id.rancangan_action_favourite)
    protected ImageView actionFavourite;
    @Bind(R.id.toolbar)
    protected Toolbar mToolbar;
    @Bind(R.id.frame_tonton)
    protected FrameLayout frameTonton;
    @Bind(R.id.progress_bar)
    protected ProgressBar progressBar;
    @Bind(R.id.video_container)
    protected View mContentView;
    @Bind(R.id.videos_list)
    protected LinearListView recyclerViewVideoList;
    @Bind(R.id.tv_video)
    protected TextView tvVideo;
    @Bind(R.id.videoview)
    protected FullscreenVideoLayout videoLayout;

    protected Raudah raudah;
    protected RaudhahVideoAdapter raudhahVideoAdapter;
    /**
     * Holds what the next favourite tap will do: true means the tap marks, false means it unmarks.
     * It is therefore the opposite of the state the icon shows. It stays true until setContent
     * replaces it with the loaded value.
     */
    private boolean IS_FAVOURITE_CLICKED = true;
    protected List<Raudah> raudahList;

    private Date today;

    @Bind(R.id.play_button_layout)
    protected FrameLayout frameLayoutPlaybutton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raudhah_detail);
        videoLayout.setActivity(this);

        // Callers must supply the "raudah" extra, as start() does. load() and the navigation
        // handler read raudah without a null check.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            raudah = (Raudah) getIntent().getSerializableExtra("raudah");
        }

        raudahList = new ArrayList<>();

        mToolbar.setTitle(mPreferencesRepository.getTitleRaudhah());
        setSupportActionBar(mToolbar);
        // Compares the passed-in item's isFavourite with the toggle flag. For example, an item
        // that arrived as favourite and is still shown as favourite has flag false: true != false,
        // so the screen simply goes back. If the user unfavourited it, the flag is true, the
        // values are equal, and RESULT_OK is set. In short, RESULT_OK means the favourite state
        // differs from what the caller passed in.
        mToolbar.setNavigationOnClickListener(view -> {

            Intent returnIntent = new Intent();
            if (raudah.isFavourite() != IS_FAVOURITE_CLICKED) {
                onBackPressed();
            } else {
                setResult(RESULT_OK, returnIntent);

            }

            finish();
        });

        today = new Date();
        // Of these, only mContentView is made visible again in this class, by loadVideo. The rest
        // stay hidden here.
        frameTonton.setVisibility(View.GONE);
        actionReminder.setVisibility(View.GONE);
        mContentView.setVisibility(View.GONE);
        mStarring.setVisibility(View.INVISIBLE);
        actionFavourite.setVisibility(View.GONE);

        load();
        mAnalyticsHelper.sendScreenName("Raudhah Detail");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-fits the video layout to the new screen size after a rotation or other configuration
        // change.
        videoLayout.resize();
    }

    /**
     * Requests items related to this one by category and id. The list is mapped out of the
     * response and delivered on the main thread to setContent. A failure is printed and shown as a
     * short toast, and the screen stays in its empty state. The subscription is registered through
     * addSubscription.
     */
    private void load() {
        Subscription s = restApi
                .getRancanganRaudhahList(raudah.getCategory(), 4L, raudah.getId(),true)
                .map(response -> response.getListRaudah())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(raudahs -> setContent(raudahs),
                        throwable -> {
                            throwable.printStackTrace();
                            Toast.makeText(this, "Load Error", Toast.LENGTH_SHORT).show();
                        });
        addSubscription(s);
    }


   /**
    * Resolves the item's embed code to a playable URL, then passes the URL to loadVideo on the
    * main thread. Each play tap issues a new request.
    */
   private void loadOoyalaVideo() {
        Subscription s = restApi.getOoyalaVideo(raudah.getEmbedCode())
                .map(response -> response.getOoyalaVideo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ooyalaVideo -> loadVideo(ooyalaVideo.getUrl()),
                        throwable -> {
                            throwable.printStackTrace();
                            Toast.makeText(this, "Load Error", Toast.LENGTH_SHORT).show();
                        });
        addSubscription(s);
    }


    /**
     * Swaps the preview image for the video container before setting the source. If setVideoURI
     * throws an IOException, the error is only printed, and the container stays shown without a
     * video.
     */
    private void loadVideo(String uri) {
        detailImage.setVisibility(View.GONE);
        mContentView.setVisibility(View.VISIBLE);
        Uri videoUri = Uri.parse(uri);
            try {
                videoLayout.setVideoURI(videoUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
    }


    /**
     * Element 0 is treated as the header item for the title, channel, description and preview
     * image. A null or empty list leaves those views as they were.
     */
    final void setContent(List<Raudah> raudah) {
        if (raudah != null && !raudah.isEmpty()) {
            mTitle.setText(raudah.get(0).getTitle());
            mTitleDesc.setText(raudah.get(0).getChannel());
            mDescriptionDesc.setText(raudah.get(0).getDescription());
            Glide.with(this)
                    .load(raudah.get(0).getPreviewImageUrl())
                    .error(R.drawable.pattern_placeholder)
                    .placeholder(R.drawable.pattern_placeholder)
                    .crossFade()
                    .into(new GlideDrawableImageViewTarget(detailImage) {
                        // The progress bar is hidden only when an image actually loads. The null
                        // check covers a callback that arrives after the views were cleared.
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            super.onResourceReady(resource, animation);
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    });
            // Converts the loaded state into the next-tap meaning. A favourite item gives a flag
            // of false and the selected icon, so the next tap unmarks it. A non-favourite item
            // gives true and the plain icon.
            IS_FAVOURITE_CLICKED = raudah.get(0).isFavourite();

            Log.d("Favourite", IS_FAVOURITE_CLICKED+"");
            if (IS_FAVOURITE_CLICKED) {
                IS_FAVOURITE_CLICKED = false;
                setIconColor(R.drawable.ic_favorite_cyan_selected);
            } else {
                IS_FAVOURITE_CLICKED = true;
                setIconColor(R.drawable.ic_favourite_cyan);
            }
        }

        // The first item is shown above; the rest go into the video list
        if (raudah != null) {
            // Starts at 1 to skip the header item. A list of one or fewer items leaves the list
            // empty. Calling this again would append duplicates, because raudahList is only created in
            // onCreate.
            for(int i = 1; i < raudah.size(); i++){
               raudahList.add(raudah.get(i));
            }
        }
        setList(raudahList);
    }

    /**
     * Builds a new adapter on every call and attaches it with this activity as the row-click
     * listener. The adapter reads the list it is given, which setContent passes as raudahList.
     */
    public void setList(List<Raudah> videoList){
        raudhahVideoAdapter = new RaudhahVideoAdapter(this,videoList);
        recyclerViewVideoList.setAdapter(raudhahVideoAdapter);
        recyclerViewVideoList.setOnItemClickListener(this);
        raudhahVideoAdapter.notifyDataSetChanged();
    }

    /**
     * Only raudah goes into the intent, under the "raudah" key that onCreate reads back. The list
     * argument is not used.
     */
    public static void start(Context activity, List<Raudah> mRaudah, Raudah raudah) {
        Intent intent = new Intent(activity, RaudhahDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("raudah", raudah);
        intent.putExtras(bundle);

        activity.startActivity(intent);
    }

    /**
     * Sends the mark request and ignores the response. A failure is only printed, so the icon and
     * flag already switched by onFavClick are not rolled back. unmarkFavorite below behaves the
     * same way for the opposite request.
     */
    private void markFavorite(String id, String title, String description, String category) {
        Subscription s = restApi.markFavouriteFeed(id, title, description, category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {},
                        throwable -> throwable.printStackTrace());
        addSubscription(s);
    }

    private void unmarkFavorite(String id, String title, String description, String category) {
        Subscription s = restApi.unmarkFavouriteFeed(id, title, description, category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {},
                        throwable -> throwable.printStackTrace());
        addSubscription(s);
    }

    /**
     * Opens the calendar app's insert screen with this item's name and description and an empty
     * location. The event is all-day, and both its begin and end times are set to end, which is
     * the current time.
     */
    public void setEvent() {
        final Raudah raudah = getRaudah();
        Intent calIntent = new Intent(Intent.ACTION_INSERT);
        calIntent.setType("vnd.android.cursor.item/event");
        calIntent.putExtra(CalendarContract.Events.TITLE, raudah.getName());
        calIntent.putExtra(
                CalendarContract.Events.EVENT_LOCATION,
                "");
        calIntent.putExtra(
                CalendarContract.Events.DESCRIPTION,
                raudah.getDescription());

        Calendar currentDate = Calendar.getInstance();
        long start = currentDate.getTimeInMillis();

        Calendar endDate = Calendar.getInstance();
        long end = endDate.getTimeInMillis();

        calIntent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true);
        calIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, end);
        calIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end);
        startActivity(calIntent);
    }

    @OnClick(R.id.rancangan_action_reminder)
    protected void onReminderClick() {
    }

    @OnClick(R.id.rancangan_action_share)
    protected void onShareClick() {
            // The shared text has the form "Title\n -Channel\n\nDescription\n\n" followed by the
            // fixed promotional line. The subject line is the section title from preferences.
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            Raudah raudah = getRaudah();
            i.putExtra(Intent.EXTRA_SUBJECT, mPreferencesRepository.getTitleRaudhah());
            String sAux = getRaudah().getTitle()
                    + "\n";
            String plusUrl = "\nMuat turun Syukor Selalu App untuk info lebih lanjut.\nhttp://bit.ly/1YDZwfR\n\n";
            sAux += " -" + raudah.getChannel()
                    + "\n\n"
                    + raudah.getDescription()
                    + "\n\n"
                    + plusUrl;
            i.putExtra(Intent.EXTRA_TEXT, sAux);
            startActivity(Intent.createChooser(i, "share"));

    }

    private Raudah getRaudah() {
        return raudah;
    }

    @OnClick(R.id.play_button_layout)
    protected void onPlayClick(){
            loadOoyalaVideo();
    }

    /**
     * The embed code is used as the favourite id, and "program_raudhah" is used as the
     * category.
     */
    @OnClick(R.id.rancangan_action_favourite)
    protected void onFavClick() {
        Raudah raudah = getRaudah();
        // Flips the flag before sending the request and switching the icon. Starting from true,
        // one tap marks the item and shows the selected icon; a second tap sends unmark and
        // restores the plain icon.
        if (IS_FAVOURITE_CLICKED) {
            IS_FAVOURITE_CLICKED = false;
            markFavorite(String.valueOf(raudah.getEmbedCode()), raudah.getTitle(), raudah.getDescription(), "program_raudhah");
            setIconColor(R.drawable.ic_favorite_cyan_selected);
        } else {
            IS_FAVOURITE_CLICKED = true;
            unmarkFavorite(String.valueOf(raudah.getEmbedCode()), raudah.getTitle(), raudah.getDescription(), "program_raudhah");
            setIconColor(R.drawable.ic_favourite_cyan);
        }
    }

    @OnClick(R.id.frame_tonton)
    protected void onClickTonton() {

        // Opens the fixed external site in whatever app handles ACTION_VIEW for the link, usually
        // a browser.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://www.tonton.com.my"));
        startActivity(intent);
    }

    public void setIconColor(@DrawableRes int id) {
        // Loads the drawable through the Resources.getDrawable(int) overload, which takes no theme
        // argument.
        actionFavourite.setImageDrawable(getResources().getDrawable(id));
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {

        // position indexes raudahList, which matches the adapter because setList was given raudahList.
        Raudah r = raudahList.get(position);
        // Opens the tapped item in a fresh copy of this screen and finishes the current one.
        // Moving through the list therefore replaces screens instead of stacking them, and no
        // result is returned for the current item.
        Intent intent = new Intent(this, RaudhahDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("raudah",r);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();

    }
}
