package my.welvovex.ramadanraya.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import java.io.IOException;

import my.welvovex.ramadanraya.R;

/**
 * A video player: a VideoView with the standard media controls (tap the video), a loading spinner
 * and a fullscreen toggle. Fullscreen moves this layout over the whole activity in landscape, so
 * the activity should handle orientation|screenSize changes itself and call resize().
 */
public class FullscreenVideoLayout extends FrameLayout {

    protected VideoView mVideoView;
    protected ProgressBar mLoadingView;
    protected ImageButton mFullscreenButton;
    protected MediaController mMediaController;
    protected Activity mActivity;
    protected boolean mFullscreen;

    // Where the layout sits while not fullscreen.
    private ViewGroup mParent;
    private int mIndexInParent;
    private ViewGroup.LayoutParams mLayoutParams;

    public FullscreenVideoLayout(Context context) {
        this(context, null);
    }

    public FullscreenVideoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullscreenVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        inflate(context, R.layout.view_fullscreen_video, this);
        mVideoView = (VideoView) findViewById(R.id.fullscreen_video_view);
        mLoadingView = (ProgressBar) findViewById(R.id.fullscreen_video_loading);
        mFullscreenButton = (ImageButton) findViewById(R.id.fullscreen_video_toggle);

        mMediaController = new MediaController(context);
        mMediaController.setAnchorView(this);
        mVideoView.setMediaController(mMediaController);
        mVideoView.setOnPreparedListener(mp -> {
            mLoadingView.setVisibility(GONE);
            mVideoView.start();
        });
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            mLoadingView.setVisibility(GONE);
            // false: VideoView still shows its own "can't play" message.
            return false;
        });
        mFullscreenButton.setOnClickListener(v -> setFullscreen(!mFullscreen));
    }

    /**
     * The activity whose screen the fullscreen mode takes over. Without one the toggle does nothing.
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * Starts loading the video, and plays it once it is ready. A stream that can't be played is
     * reported by VideoView itself; IOException is part of the signature for the callers.
     */
    public void setVideoURI(Uri uri) throws IOException {
        mLoadingView.setVisibility(VISIBLE);
        mVideoView.setVideoURI(uri);
    }

    /**
     * Fits the video again after the screen size changed (e.g. rotation).
     */
    public void resize() {
        mVideoView.requestLayout();
    }

    protected void setFullscreen(boolean fullscreen) {
        if (mActivity == null || fullscreen == mFullscreen) {
            return;
        }
        // Moving the layout destroys the video surface, so playback resumes from here afterwards.
        int position = mVideoView.getCurrentPosition();
        boolean playing = mVideoView.isPlaying();
        mMediaController.hide();

        if (fullscreen) {
            mParent = (ViewGroup) getParent();
            mIndexInParent = mParent.indexOfChild(this);
            mLayoutParams = getLayoutParams();
            mParent.removeView(this);
            ViewGroup content = (ViewGroup) mActivity.findViewById(android.R.id.content);
            content.addView(this, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            ((ViewGroup) getParent()).removeView(this);
            mParent.addView(this, mIndexInParent, mLayoutParams);
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        mFullscreen = fullscreen;

        mVideoView.seekTo(position);
        if (playing) {
            mVideoView.start();
        }
    }
}
