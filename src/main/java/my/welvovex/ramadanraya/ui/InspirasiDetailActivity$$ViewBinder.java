/*
 * Connects an InspirasiDetailActivity to its inflated layout. bind looks up each view by resource
 * id in source, casts it into the matching field of target, and attaches click listeners that
 * forward to the target's handler methods. unbind clears those same fields again. The base class
 * binder runs first in both directions, so fields declared in BaseActivity are handled there. bind
 * must run after the layout is set, because every lookup here is required and fails on a missing
 * id.
 */
package my.welvovex.ramadanraya.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import my.welvovex.ramadanraya.R;

public class InspirasiDetailActivity$$ViewBinder<T extends InspirasiDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base bindings come first; the single view variable below is then reused for each lookup in
    // turn.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.image2, "field 'image2'");
    target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title2, "field 'title2'");
    target.title2 = finder.castView(view, R.id.title2, "field 'title2'");
    view = finder.findRequiredView(source, R.id.subTitle, "field 'subTitle'");
    target.subTitle = finder.castView(view, R.id.subTitle, "field 'subTitle'");
    view = finder.findRequiredView(source, R.id.historyDesc, "field 'historyDesc'");
    target.historyDesc = finder.castView(view, R.id.historyDesc, "field 'historyDesc'");
    view = finder.findRequiredView(source, R.id.tvSource, "field 'tvSource'");
    target.tvSource = finder.castView(view, R.id.tvSource, "field 'tvSource'");
    view = finder.findRequiredView(source, R.id.iv_logo_source, "field 'ivLogoSource'");
    target.ivLogoSource = finder.castView(view, R.id.iv_logo_source, "field 'ivLogoSource'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.cl_inspirasi_detail, "field 'coordinatorLayoutInspirasi'");
    target.coordinatorLayoutInspirasi = finder.castView(view, R.id.cl_inspirasi_detail, "field 'coordinatorLayoutInspirasi'");
    view = finder.findRequiredView(source, R.id.fav, "field 'ibFavourite' and method 'onFavClick'");
    target.ibFavourite = finder.castView(view, R.id.fav, "field 'ibFavourite'");
    // DebouncingOnClickListener suppresses rapid repeated taps, so a quick burst of taps reaches
    // onFavClick once instead of toggling the favourite state several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onFavClick();
      }
    });
    view = finder.findRequiredView(source, R.id.fl_source, "field 'flSource' and method 'onSourceClick'");
    target.flSource = finder.castView(view, R.id.fl_source, "field 'flSource'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSourceClick();
      }
    });
    // The share button is bound only for its click, so it gets no field and has nothing to clear
    // in unbind.
    view = finder.findRequiredView(source, R.id.share, "method 'onShareClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onShareClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Nulls every field bound above so the target stops referencing its views; the click listeners
    // set in bind are not removed here.
    target.toolbar = null;
    target.image2 = null;
    target.title = null;
    target.title2 = null;
    target.subTitle = null;
    target.historyDesc = null;
    target.tvSource = null;
    target.ivLogoSource = null;
    target.progressBar = null;
    target.coordinatorLayoutInspirasi = null;
    target.ibFavourite = null;
    target.flSource = null;
  }
}
