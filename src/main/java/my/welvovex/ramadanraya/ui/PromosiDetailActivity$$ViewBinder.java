/*
 * Binds the promotion detail views into a PromosiDetailActivity and wires up its share and
 * favourite buttons. bind runs the base class's bindings first, then finds each required view by
 * id through the ButterKnife finder and casts it into the matching field. For the two action icons
 * it also installs click listeners that call onClickShare and onClickFavourite. unbind clears
 * every field that bind set.
 */
package my.welvovex.ramadanraya.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.view.RatioImageView;

public class PromosiDetailActivity$$ViewBinder<T extends PromosiDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so every id
    // here must exist in the activity's content view.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.promosi_detail_image, "field 'promosiDetailImage'");
    target.promosiDetailImage = finder.castView(view, R.id.promosi_detail_image, "field 'promosiDetailImage'");
    view = finder.findRequiredView(source, R.id.promosi_detail_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.promosi_detail_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.promosi_detail_titledesc, "field 'mTitleDescription'");
    target.mTitleDescription = finder.castView(view, R.id.promosi_detail_titledesc, "field 'mTitleDescription'");
    view = finder.findRequiredView(source, R.id.promosi_detail_description, "field 'mDetail'");
    target.mDetail = finder.castView(view, R.id.promosi_detail_description, "field 'mDetail'");
    view = finder.findRequiredView(source, R.id.promosi_detail_descriptiondesc, "field 'mDetailDescription'");
    target.mDetailDescription = finder.castView(view, R.id.promosi_detail_descriptiondesc, "field 'mDetailDescription'");
    // One lookup serves both the field and the click listener, so the description names both of
    // them.
    view = finder.findRequiredView(source, R.id.promosi_action_share, "field 'promosiShare' and method 'onClickShare'");
    target.promosiShare = finder.castView(view, R.id.promosi_action_share, "field 'promosiShare'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap on share does not open two choosers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickShare();
      }
    });
    view = finder.findRequiredView(source, R.id.promosi_action_favourite, "field 'promosiFavourite' and method 'onClickFavourite'");
    target.promosiFavourite = finder.castView(view, R.id.promosi_action_favourite, "field 'promosiFavourite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickFavourite();
      }
    });
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Because progressBar is nulled here, the image callback in the activity checks it for null.
    target.mToolbar = null;
    target.promosiDetailImage = null;
    target.mTitle = null;
    target.mTitleDescription = null;
    target.mDetail = null;
    target.mDetailDescription = null;
    target.promosiShare = null;
    target.promosiFavourite = null;
    target.progressBar = null;
  }
}
