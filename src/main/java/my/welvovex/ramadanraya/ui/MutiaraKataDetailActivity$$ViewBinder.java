/*
 * Binds the Mutiara Kata detail layout's views onto the activity's fields and sends taps on the
 * share and like views to the activity's handlers. It runs the parent binder's bind first and the
 * parent's unbind first. unbind then nulls each field that bind set.
 */
package my.welvovex.ramadanraya.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import my.welvovex.ramadanraya.R;

public class MutiaraKataDetailActivity$$ViewBinder<T extends my.welvovex.ramadanraya.ui.MutiaraKataDetailActivity> extends my.welvovex.ramadanraya.ui.BaseActivity$$ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so fields bound for the base activity are set before this
    // screen's own views are looked up.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.textTitle, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.textTitle, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.textDesc, "field 'tv_ayat'");
    target.tv_ayat = finder.castView(view, R.id.textDesc, "field 'tv_ayat'");
    view = finder.findRequiredView(source, R.id.textSource, "field 'tv_source'");
    target.tv_source = finder.castView(view, R.id.textSource, "field 'tv_source'");
    // One lookup serves both the field and the click handler, so the description names both for
    // any lookup failure message.
    view = finder.findRequiredView(source, R.id.share, "field 'shareButton' and method 'onShareClick'");
    target.shareButton = finder.castView(view, R.id.share, "field 'shareButton'");
    // ButterKnife's debouncing listener drops repeat taps that arrive in quick succession, so a
    // double tap opens one share chooser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShareClick();
      }
    });
    view = finder.findRequiredView(source, R.id.like, "field 'favouriteButton' and method 'onClickFavourite'");
    target.favouriteButton = finder.castView(view, R.id.like, "field 'favouriteButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickFavourite();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.sv_mutiara_kata, "field 'sv_mutiara_kata'");
    target.sv_mutiara_kata = finder.castView(view, R.id.sv_mutiara_kata, "field 'sv_mutiara_kata'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only fields are cleared here; the click listeners stay on the views and still point at the
    // target.
    target.tv_title = null;
    target.tv_ayat = null;
    target.tv_source = null;
    target.shareButton = null;
    target.favouriteButton = null;
    target.mToolbar = null;
    target.sv_mutiara_kata = null;
  }
}
