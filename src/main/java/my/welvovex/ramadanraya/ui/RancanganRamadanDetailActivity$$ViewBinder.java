/*
 * Binds the detail screen's views to fields of RancanganRamadanDetailActivity and wires up click
 * handlers, using ButterKnife's Finder to look up each view by resource id in the given source.
 * bind runs the parent binder and then assigns each field. Five of the views (reminder, share,
 * favourite, toolbar and the tonton frame) also get a debounced click listener that calls back
 * into the activity. unbind reverses this by clearing each field after the parent's unbind. bind
 * must run before any of these fields are read, and unbind leaves them all null.
 */
package my.welvovex.ramadanraya.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.view.RatioImageView;
import my.welvovex.ramadanraya.view.ResizeSurfaceView;

/**
 * The bound type is T, which can be any subclass of the activity, so one binder serves those
 * subclasses too; the fields are assigned directly, so they must be visible from this package.
 */
public class RancanganRamadanDetailActivity$$ViewBinder<T extends RancanganRamadanDetailActivity>
        extends BaseActivity$$ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so a layout that lacks any of these ids makes bind
     * throw, and the quoted field description appears in the error message; castView likewise
     * fails if a view's type does not match its field.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view = finder.findRequiredView(source, R.id.rancangan_detail_image, "field 'detailImage'");
        target.detailImage = finder.castView(view, R.id.rancangan_detail_image, "field 'detailImage'");
        view = finder.findRequiredView(source, R.id.rancangan_detail_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.rancangan_detail_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.rancangan_detail_title_desc, "field 'mTitleDesc'");
        target.mTitleDesc = finder.castView(view, R.id.rancangan_detail_title_desc, "field 'mTitleDesc'");
        view = finder.findRequiredView(source, R.id.rancangan_detail_description_title, "field 'mDescriptionTitle'");
        target.mDescriptionTitle = finder.castView(view, R.id.rancangan_detail_description_title, "field 'mDescriptionTitle'");
        view = finder.findRequiredView(source, R.id.rancangan_detail_description_desc, "field 'mDescriptionDesc'");
        target.mDescriptionDesc = finder.castView(view, R.id.rancangan_detail_description_desc, "field 'mDescriptionDesc'");
        view = finder.findRequiredView(source, R.id.rancangan_detail_starring, "field 'mStarring'");
        target.mStarring = finder.castView(view, R.id.rancangan_detail_starring, "field 'mStarring'");
        view = finder.findRequiredView(source, R.id.rancangan_detail_starring_description, "field 'mStarringDesc'");
        target.mStarringDesc = finder.castView(view, R.id.rancangan_detail_starring_description, "field 'mStarringDesc'");
        view = finder.findRequiredView(source, R.id.tonton_layout, "field 'mTontonLayout'");
        target.mTontonLayout = finder.castView(view, R.id.tonton_layout, "field 'mTontonLayout'");
        // This view is both stored in a field and given a click handler, so the description names
        // both the field and onReminderClick for the error message.
        view = finder.findRequiredView(source, R.id.rancangan_action_reminder, "field 'actionReminder' and method 'onReminderClick'");
        target.actionReminder = finder.castView(view, R.id.rancangan_action_reminder, "field 'actionReminder'");
        // The listener captures target, which is why the parameter is final, so a click calls the
        // activity instance that was passed to bind; DebouncingOnClickListener drops a repeated
        // click that arrives before it re-enables, so a double tap does not run onReminderClick
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onReminderClick();
            }
        });
        view = finder.findRequiredView(source, R.id.rancangan_action_share, "field 'actionShare' and method 'onShareClick'");
        target.actionShare = finder.castView(view, R.id.rancangan_action_share, "field 'actionShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onShareClick();
            }
        });
        view = finder.findRequiredView(source, R.id.rancangan_action_favourite, "field 'actionFavourite' and method 'onFavClick'");
        target.actionFavourite = finder.castView(view, R.id.rancangan_action_favourite, "field 'actionFavourite'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onFavClick();
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar' and method 'onBackpressClick'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onBackpressClick();
            }
        });
        view = finder.findRequiredView(source, R.id.frame_tonton, "field 'frameTonton' and method 'onClickTonton'");
        target.frameTonton = finder.castView(view, R.id.frame_tonton, "field 'frameTonton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClickTonton();
            }
        });
        view = finder.findRequiredView(source, R.id.videoSurface, "field 'mVideoSurface'");
        target.mVideoSurface = finder.castView(view, R.id.videoSurface, "field 'mVideoSurface'");
        // mContentView is kept as a plain View, so no castView check applies and any view type at
        // video_container is accepted.
        target.mContentView = finder.findRequiredView(source, R.id.video_container, "field 'mContentView'");
        view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.play_button_layout, "field 'frameLayoutPlaybutton'");
        target.frameLayoutPlaybutton = finder.castView(view, R.id.play_button_layout, "field 'frameLayoutPlaybutton'");
    }

    /**
     * Clears every field that bind set, after the parent's unbind, so the activity stops
     * referencing the views, and code reading these fields afterwards gets null; the click
     * listeners stay attached to the views themselves.
     */
    public void unbind(T target) {
        super.unbind(target);
        target.detailImage = null;
        target.mTitle = null;
        target.mTitleDesc = null;
        target.mDescriptionTitle = null;
        target.mDescriptionDesc = null;
        target.mStarring = null;
        target.mStarringDesc = null;
        target.mTontonLayout = null;
        target.actionReminder = null;
        target.actionShare = null;
        target.actionFavourite = null;
        target.mToolbar = null;
        target.frameTonton = null;
        target.mVideoSurface = null;
        target.mContentView = null;
        target.progressBar = null;
        target.frameLayoutPlaybutton = null;
    }
}
