/*
 * Attaches the toolbar and the R.id.recycle list to the activity's fields once the base class has
 * bound its own views. On unbind it clears both references so they are not kept after teardown.
 */
package my.welvovex.ramadanraya.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import my.welvovex.ramadanraya.R;

public class InspirasiGalleryActivity$$ViewBinder<T extends my.welvovex.ramadanraya.ui.InspirasiGalleryActivity> extends my.welvovex.ramadanraya.ui.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws with the quoted description when the layout has no such id, so a
    // missing view fails at bind time instead of surfacing later as a null field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recycle, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycle, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.toolbar = null;
    target.mRecyclerView = null;
  }
}
