/*
 * Connects the profile detail screen's ten views to the target activity's fields and wires the
 * share and fav views to the activity's click handlers. Each lookup uses findRequiredView, so a
 * missing id fails at bind time, and unbind nulls the ten view fields.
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

public class ProfileAmbassadorDescription$$ViewBinder<T extends ProfileAmbassadorDescription> extends BaseActivity$$ViewBinder<T> {
  /**
   * finder and target are final because the anonymous click listeners below capture target.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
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
    // The layout id names differ from the field names here: R.id.Quote fills quote, and R.id.Desc2
    // fills pencapaian.
    view = finder.findRequiredView(source, R.id.Quote, "field 'quote'");
    target.quote = finder.castView(view, R.id.Quote, "field 'quote'");
    view = finder.findRequiredView(source, R.id.historyDesc, "field 'historyDesc'");
    target.historyDesc = finder.castView(view, R.id.historyDesc, "field 'historyDesc'");
    view = finder.findRequiredView(source, R.id.Desc2, "field 'pencapaian'");
    target.pencapaian = finder.castView(view, R.id.Desc2, "field 'pencapaian'");
    view = finder.findRequiredView(source, R.id.quoteduta, "field 'QuoteDuta'");
    target.QuoteDuta = finder.castView(view, R.id.quoteduta, "field 'QuoteDuta'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.share, "method 'onShareClick'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a rapid double tap does not open two share choosers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onShareClick();
      }
    });
    view = finder.findRequiredView(source, R.id.fav, "method 'onFavClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onFavClick();
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.toolbar = null;
    target.image2 = null;
    target.title = null;
    target.title2 = null;
    target.subTitle = null;
    target.quote = null;
    target.historyDesc = null;
    target.pencapaian = null;
    target.QuoteDuta = null;
    target.progressBar = null;
  }
}
