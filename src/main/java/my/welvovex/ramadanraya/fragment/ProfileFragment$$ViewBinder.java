/*
 * Wires the profile layout's views into a ProfileFragment's fields through ButterKnife and clears
 * them again. bind first lets the BaseFragment binder fill the inherited fields, then looks up
 * eight views by resource id and casts each one to its field's type. unbind runs the base step,
 * then sets the same eight fields to null so the fragment keeps no views once its layout is
 * released.
 */
package my.welvovex.ramadanraya.fragment;

import android.view.View;

import my.welvovex.ramadanraya.R;

public class ProfileFragment$$ViewBinder<T extends ProfileFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws with the quoted field description when the id is missing from
    // source. Every lookup here uses it, so each of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.profile_image, "field 'profileImage'");
    target.profileImage = finder.castView(view, R.id.profile_image, "field 'profileImage'");
    view = finder.findRequiredView(source, R.id.profile_name, "field 'profileName'");
    target.profileName = finder.castView(view, R.id.profile_name, "field 'profileName'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'linearLayoutImageProfile'");
    target.linearLayoutImageProfile = finder.castView(view, R.id.ll_bg, "field 'linearLayoutImageProfile'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvTitle = null;
    target.toolbar = null;
    target.profileImage = null;
    target.profileName = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.linearLayoutImageProfile = null;
    target.progressBar = null;
  }
}
