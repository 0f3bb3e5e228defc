/*
 * Connects the layout's views and click handlers to a DoaDetailActivity, and releases them again.
 * bind first lets the base binder do its part. Then, for each id, it looks up a required view in
 * source, casts it to the field's type and stores it on the target. The like and share views also
 * get debounced click listeners that call onFavClick and onShareClick. unbind clears the base
 * binder's fields first, then nulls the same fields so the activity stops holding its views.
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

public class DoaDetailActivity$$ViewBinder<T extends DoaDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The description string names the field or method being bound and is used in the failure
    // message when the id is not found in source.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_ayat, "field 'tv_ayat'");
    target.tv_ayat = finder.castView(view, R.id.tv_ayat, "field 'tv_ayat'");
    view = finder.findRequiredView(source, R.id.tv_meaning, "field 'tv_meaning'");
    target.tv_meaning = finder.castView(view, R.id.tv_meaning, "field 'tv_meaning'");
    view = finder.findRequiredView(source, R.id.tv_arabic, "field 'tv_arabic'");
    target.tv_arabic = finder.castView(view, R.id.tv_arabic, "field 'tv_arabic'");
    view = finder.findRequiredView(source, R.id.tv_source, "field 'tv_source'");
    target.tv_source = finder.castView(view, R.id.tv_source, "field 'tv_source'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.sv_doa_harian, "field 'sv_doa_harian'");
    target.sv_doa_harian = finder.castView(view, R.id.sv_doa_harian, "field 'sv_doa_harian'");
    // One lookup serves both the favouriteButton field and the onFavClick listener, which is why
    // the description names both.
    view = finder.findRequiredView(source, R.id.like, "field 'favouriteButton' and method 'onFavClick'");
    target.favouriteButton = finder.castView(view, R.id.like, "field 'favouriteButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFavClick();
      }
    });
    // The share view only gets a listener and is never stored on the target, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.share, "method 'onShareClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShareClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tv_title = null;
    target.tv_ayat = null;
    target.tv_meaning = null;
    target.tv_arabic = null;
    target.tv_source = null;
    target.mToolbar = null;
    target.sv_doa_harian = null;
    target.favouriteButton = null;
  }
}
