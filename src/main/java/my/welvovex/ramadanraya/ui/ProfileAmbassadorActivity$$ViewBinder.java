/*
 * Connects the profile-list screen's views to the target activity's fields. bind first lets the
 * base binder connect its own fields, then looks up the recycler, toolbar and background layout by
 * id and casts each into its field; unbind clears those same three fields after the base unbind.
 */
package my.welvovex.ramadanraya.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import my.welvovex.ramadanraya.R;

public class ProfileAmbassadorActivity$$ViewBinder<T extends ProfileAmbassadorActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView throws if the id is absent from the inflated layout, and uses the quoted
    // field description in that error message.
    view = finder.findRequiredView(source, R.id.recycle, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycle, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ll_activity_ambassador, "field 'linearLayoutActivity'");
    target.linearLayoutActivity = finder.castView(view, R.id.ll_activity_ambassador, "field 'linearLayoutActivity'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mRecyclerView = null;
    target.toolbar = null;
    target.linearLayoutActivity = null;
  }
}
