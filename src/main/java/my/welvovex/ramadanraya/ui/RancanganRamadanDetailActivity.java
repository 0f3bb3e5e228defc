package my.welvovex.ramadanraya.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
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

import java.io.IOException;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.client.entity.response.MarkFavoriteResponse;
import my.welvovex.ramadanraya.client.entity.response.OoyalaVideoRestResponse;
import my.welvovex.ramadanraya.model.OoyalaVideo;
import my.welvovex.ramadanraya.model.RancanganRamadan;
import my.welvovex.ramadanraya.view.RatioImageView;
import my.welvovex.ramadanraya.view.ResizeSurfaceView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Detail of one Ramadan TV programme, passed as the "rancanganramadan" extra: image, title, time
 * and channel, synopsis and cast. The play button fetches the programme's stream and plays it in
 * place of the image. Back returns RESULT_OK when the favourite changed, so the list reloads.
 */
public class RancanganRamadanDetailActivity extends BaseActivity implements SurfaceHolder.Callback,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener {

    /**
     * The favourites category of TV programmes, as "program_raudhah" is that of Raudhah talks.
     */
    private static final String FAVOURITE_CATEGORY = "program_ramadhan";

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
    @Bind(R.id.videoSurface)
    protected ResizeSurfaceView mVideoSurface;
    @Bind(R.id.video_container)
    protected View mContentView;
    @Bind(R.id.progress_bar)
    protected ProgressBar progressBar;
    @Bind(R.id.play_button_layout)
    protected FrameLayout frameLayoutPlaybutton;

    protected RancanganRamadan rancanganRamadan;
    /**
     * Holds the action the next favourite tap performs: true marks, false unmarks. It starts as the
     * inverse of the programme's favourite state, so it equals that state once the user changed it.
     */
    private boolean IS_FAVOURITE_CLICKED = true;

    protected MediaPlayer mMediaPlayer;
    /**
     * Pause and resume are only allowed between onPrepared and the player's release.
     */
    private boolean mVideoPrepared = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rancangan_ramadan_detail);

        rancanganRamadan = (RancanganRamadan) getIntent().getSerializableExtra("rancanganramadan");

        // The title is set before the toolbar becomes the action bar again, so it is kept.
        mToolbar.setTitle(mPreferencesRepository.getTitleRancangan());
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> onBackpressClick());

        // The video container stays hidden until a stream URL arrives; its surface is created
        // only then.
        mContentView.setVisibility(View.GONE);
        mVideoSurface.getHolder().addCallback(this);
        frameLayoutPlaybutton.setOnClickListener(v -> loadOoyalaVideo());

        setContent();
        mAnalyticsHelper.sendScreenName("Rancangan Ramadhan Detail");
    }

    private void setContent() {
        mTitle.setText(rancanganRamadan.getTitle());
        // For example "09:00 PM - TV9", as in the list row.
        mTitleDesc.setText(rancanganRamadan.getShowTimeFormatted() + " - " + rancanganRamadan.getChannel());
        mDescriptionDesc.setText(rancanganRamadan.getDescription());

        String starring = rancanganRamadan.getStarring();
        if (starring == null || starring.trim().isEmpty()) {
            mStarring.setVisibility(View.GONE);
            mStarringDesc.setVisibility(View.GONE);
        } else {
            mStarringDesc.setText(starring);
        }

        // The tonton banner shows only for programmes that tonton.my carries.
        mTontonLayout.setVisibility(rancanganRamadan.getAvailableInTontonmy() != null ? View.VISIBLE : View.GONE);

        if (rancanganRamadan.isFavorite()) {
            IS_FAVOURITE_CLICKED = false;
            actionFavourite.setImageResource(R.drawable.ic_favorite_cyan_selected);
        } else {
            IS_FAVOURITE_CLICKED = true;
            actionFavourite.setImageResource(R.drawable.ic_favourite_cyan);
        }

        Glide.with(this)
                .load(rancanganRamadan.getImage())
                .error(R.drawable.pattern_placeholder)
                .placeholder(R.drawable.pattern_placeholder)
                .crossFade()
                .into(new GlideDrawableImageViewTarget(detailImage) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        // The callback can arrive after unbind, which sets progressBar to null.
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Runs on each play tap: fetches the stream URL for the programme's embed code.
     */
    private void loadOoyalaVideo() {
        Subscription s = restApi.getOoyalaVideo(rancanganRamadan.getEmbedCode())
                .map(OoyalaVideoRestResponse::getOoyalaVideo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RancanganRamadanDetailActivity$$Lambda$6.lambdaFactory$(this),
                        RancanganRamadanDetailActivity$$Lambda$7.lambdaFactory$(this));
        addSubscription(s);
    }

    void onVideoLoaded(OoyalaVideo ooyalaVideo) {
        loadVideo(ooyalaVideo.getUrl());
    }

    void onVideoLoadError(Throwable throwable) {
        throwable.printStackTrace();
        Toast.makeText(this, "Load Error", Toast.LENGTH_SHORT).show();
    }

    /**
     * Swaps the image for the video container. The player is prepared once the container's
     * surface exists (surfaceCreated) and starts in onPrepared.
     */
    private void loadVideo(String url) {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnVideoSizeChangedListener(this);
        try {
            mMediaPlayer.setDataSource(this, Uri.parse(url));
        } catch (IOException e) {
            e.printStackTrace();
        }
        mVideoSurface.setOnTouchListener(RancanganRamadanDetailActivity$$Lambda$8.lambdaFactory$(this));

        detailImage.setVisibility(View.GONE);
        frameLayoutPlaybutton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        mContentView.setVisibility(View.VISIBLE);
    }

    /**
     * A tap on the video pauses or resumes it. Returning false leaves the touch unconsumed, so
     * each tap toggles once.
     */
    boolean onVideoTouched(View view, MotionEvent event) {
        if (mVideoPrepared) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            } else {
                mMediaPlayer.start();
            }
        }
        return false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mMediaPlayer.setDisplay(holder);
        mMediaPlayer.prepareAsync();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * The surface goes when the screen is left. Playback ends there, and the image and play
     * button come back for the next play.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mMediaPlayer.release();
        mMediaPlayer = null;
        mVideoPrepared = false;

        mContentView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        detailImage.setVisibility(View.VISIBLE);
        frameLayoutPlaybutton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mVideoPrepared = true;
        progressBar.setVisibility(View.GONE);
        mp.start();
    }

    /**
     * Fits the video into the container, keeping its aspect ratio.
     */
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        mVideoSurface.adjustSize(mContentView.getWidth(), mContentView.getHeight(), width, height);
    }

    /**
     * Errors are only printed. The icon and flag have already changed and are not reverted.
     */
    private void markFavorite(String category, long id) {
        // The first action is raw, so the error action's parameter is an Object here.
        Subscription s = restApi.markFavourite(category, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RancanganRamadanDetailActivity$$Lambda$9.lambdaFactory$(),
                        throwable -> ((Throwable) throwable).printStackTrace());
        addSubscription(s);
    }

    static void onFavouriteMarked(MarkFavoriteResponse markFavoriteResponse) {
    }

    private void unmarkFavorite(String category, long id) {
        Subscription s = restApi.unmarkFavourite(category, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unmarkFavoriteResponse -> {
                }, throwable -> throwable.printStackTrace());
        addSubscription(s);
    }

    /**
     * Opens the calendar's insert screen for the programme's air time; the user saves it there.
     */
    @OnClick(R.id.rancangan_action_reminder)
    protected void onReminderClick() {
        try {
            Intent calIntent = new Intent(Intent.ACTION_INSERT);
            calIntent.setType("vnd.android.cursor.item/event");
            calIntent.putExtra(CalendarContract.Events.TITLE, rancanganRamadan.getTitle());
            calIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, rancanganRamadan.getChannel());
            calIntent.putExtra(CalendarContract.Events.DESCRIPTION, rancanganRamadan.getDescription());

            long showMillis = rancanganRamadan.getDatetime().getTime();
            calIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, showMillis);
            calIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, showMillis);

            startActivity(calIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "Tiada Aplikasi Kalendar di kesan", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shares the same text as the list row: title, time and channel, synopsis and the download
     * line.
     */
    @OnClick(R.id.rancangan_action_share)
    protected void onShareClick() {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_SUBJECT, mPreferencesRepository.getTitleRancangan());
        String plusUrl = "\nMuat turun Syukor Selalu App untuk info lebih lanjut.\nhttp://app-download.example/get\n\n";
        String sAux = rancanganRamadan.getTitle() + "\n" + rancanganRamadan.getShowTimeFormatted()
                + " -" + rancanganRamadan.getChannel() + "\n\n" + rancanganRamadan.getDescription()
                + "\n\n" + plusUrl;
        i.putExtra(Intent.EXTRA_TEXT, sAux);
        startActivity(Intent.createChooser(i, "share"));
    }

    @OnClick(R.id.rancangan_action_favourite)
    protected void onFavClick() {
        if (IS_FAVOURITE_CLICKED) {
            IS_FAVOURITE_CLICKED = false;
            markFavorite(FAVOURITE_CATEGORY, rancanganRamadan.getId());
            actionFavourite.setImageResource(R.drawable.ic_favorite_cyan_selected);
        } else {
            IS_FAVOURITE_CLICKED = true;
            unmarkFavorite(FAVOURITE_CATEGORY, rancanganRamadan.getId());
            actionFavourite.setImageResource(R.drawable.ic_favourite_cyan);
        }
    }

    @OnClick(R.id.toolbar)
    protected void onBackpressClick() {
        onBackPressed();
    }

    /**
     * RESULT_OK tells RancanganRamadanActivity to reload: the flag equals the programme's
     * original favourite state only after the user changed it.
     */
    @Override
    public void onBackPressed() {
        if (rancanganRamadan.isFavorite() == IS_FAVOURITE_CLICKED) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @OnClick(R.id.frame_tonton)
    protected void onClickTonton() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.tonton.com.my"));
        startActivity(intent);
    }
}
