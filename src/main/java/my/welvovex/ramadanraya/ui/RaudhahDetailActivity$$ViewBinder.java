/*
 * Attaches the detail screen's views to the matching fields of a RaudhahDetailActivity and wires
 * its clickable views to the activity's handler methods. bind looks up each view by resource id in
 * the given source, casts it to the field's type and stores it on the target; five of the views
 * also get click listeners that call back into the target. unbind clears every field that bind
 * set, after the superclass has cleared its own. bind has to run before the activity touches any
 * of these fields, and the superclass binding runs first in both methods.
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

import com.linearlistview.LinearListView;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.view.FullscreenVideoLayout;
import my.welvovex.ramadanraya.view.RatioImageView;

public class RaudhahDetailActivity$$ViewBinder<T extends my.welvovex.ramadanraya.ui.RaudhahDetailActivity> extends my.welvovex.ramadanraya.ui.BaseActivity$$ViewBinder<T> {
  /**
   * Binding runs top to bottom. The first view that is missing or of the wrong type throws, so the
   * views after it stay unbound. target is final so that the anonymous click listeners below can
   * call into it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is not in the source. The quoted description only feeds
    // that error message, so it names the field that could not be filled.
    view = finder.findRequiredView(source, R.id.rancangan_detail_image, "field 'detailImage'");
    // castView casts to the field's declared type, which is inferred from the assignment. A layout
    // view of another type fails here rather than at first use.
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
    // The description names both the field and the click method, so a missing view reports both
    // bindings that depend on it.
    view = finder.findRequiredView(source, R.id.rancangan_action_reminder, "field 'actionReminder' and method 'onReminderClick'");
    target.actionReminder = finder.castView(view, R.id.rancangan_action_reminder, "field 'actionReminder'");
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs, so a double tap
    // triggers the handler once. The clicked view passed in is ignored; the handler takes no
    // arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onReminderClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rancangan_action_share, "field 'actionShare' and method 'onShareClick'");
    target.actionShare = finder.castView(view, R.id.rancangan_action_share, "field 'actionShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShareClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rancangan_action_favourite, "field 'actionFavourite' and method 'onFavClick'");
    target.actionFavourite = finder.castView(view, R.id.rancangan_action_favourite, "field 'actionFavourite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFavClick();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.frame_tonton, "field 'frameTonton' and method 'onClickTonton'");
    target.frameTonton = finder.castView(view, R.id.frame_tonton, "field 'frameTonton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickTonton();
      }
    });
    view = finder.findRequiredView(source, R.id.video_container, "field 'mContentView'");
    // No cast is needed because the target field is a plain View.
    target.mContentView = view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.play_button_layout, "field 'frameLayoutPlaybutton' and method 'onPlayClick'");
    target.frameLayoutPlaybutton = finder.castView(view, R.id.play_button_layout, "field 'frameLayoutPlaybutton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPlayClick();
      }
    });
    view = finder.findRequiredView(source, R.id.videos_list, "field 'recyclerViewVideoList'");
    target.recyclerViewVideoList = finder.castView(view, R.id.videos_list, "field 'recyclerViewVideoList'");
    view = finder.findRequiredView(source, R.id.tv_video, "field 'tvVideo'");
    target.tvVideo = finder.castView(view, R.id.tv_video, "field 'tvVideo'");
    view = finder.findRequiredView(source, R.id.videoview, "field 'videoLayout'");
    target.videoLayout = finder.castView(view, R.id.videoview, "field 'videoLayout'");
  }

  /**
   * Nulls each field set in bind so the activity no longer references its views after unbinding.
   * Click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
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
    target.mContentView = null;
    target.progressBar = null;
    target.frameLayoutPlaybutton = null;
    target.recyclerViewVideoList = null;
    target.tvVideo = null;
    target.videoLayout = null;
  }
}
