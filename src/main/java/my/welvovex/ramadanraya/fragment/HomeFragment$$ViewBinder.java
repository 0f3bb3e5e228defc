/*
 * Connects HomeFragment's view fields and click handlers to the views of its layout. bind lets the
 * parent binder go first, then for each id finds the view in source, casts it to the field's type
 * and stores it on the target; four of those views also get a debouncing listener that calls a
 * HomeFragment method. unbind calls the parent and then sets each field that bind filled back to
 * null, so the fragment may use these fields only between the two calls.
 */
package my.welvovex.ramadanraya.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import my.welvovex.ramadanraya.R;

public class HomeFragment$$ViewBinder<T extends my.welvovex.ramadanraya.fragment.HomeFragment> extends BaseFragment$$ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field, and for clickable views the handler method
   * too, which ButterKnife puts in its error message if the id is not found in source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so fields declared in BaseFragment are set before this class's
    // own; unbind keeps the same order.
    super.bind(finder, target, source);

    View view;
    // One view variable is reused for every lookup; castView turns it into the field's declared
    // type, such as RecyclerView here and CountdownView for tvWaktuSolatTimeLeft.
    view = finder.findRequiredView(source, R.id.recycle, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycle, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_place, "field 'tvPlace' and method 'refreshLoc'");
    target.tvPlace = finder.castView(view, R.id.tv_place, "field 'tvPlace'");
    // DebouncingOnClickListener swallows rapid repeat taps, so a burst of taps on the place label
    // calls refreshLoc once rather than starting several location lookups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.refreshLoc();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next_name_waktu_solat, "field 'tvNextNameWaktuSolat'");
    target.tvNextNameWaktuSolat = finder.castView(view, R.id.tv_next_name_waktu_solat, "field 'tvNextNameWaktuSolat'");
    view = finder.findRequiredView(source, R.id.tv_next_waktu_solat, "field 'tvNextWaktuSolat'");
    target.tvNextWaktuSolat = finder.castView(view, R.id.tv_next_waktu_solat, "field 'tvNextWaktuSolat'");
    view = finder.findRequiredView(source, R.id.tv_waktu_solat_time_Left, "field 'tvWaktuSolatTimeLeft'");
    target.tvWaktuSolatTimeLeft = finder.castView(view, R.id.tv_waktu_solat_time_Left, "field 'tvWaktuSolatTimeLeft'");
    // progressLayout is both a field and a click target: tapping it reruns the prayer-time load
    // through refreshWaktuSolat, which is how the user retries after an error.
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout' and method 'refreshWaktuSolat'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.refreshWaktuSolat();
      }
    });
    view = finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'bannerProgressBar'");
    target.bannerProgressBar = finder.castView(view, R.id.progress_bar, "field 'bannerProgressBar'");
    // Tapping the prayer-time block opens the details screen through prayTimeDetails.
    view = finder.findRequiredView(source, R.id.waktuSolatLayout, "field 'waktuSolatLayout' and method 'prayTimeDetails'");
    target.waktuSolatLayout = finder.castView(view, R.id.waktuSolatLayout, "field 'waktuSolatLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.prayTimeDetails();
      }
    });
    view = finder.findRequiredView(source, R.id.tvProgressText, "field 'tvProgressText'");
    target.tvProgressText = finder.castView(view, R.id.tvProgressText, "field 'tvProgressText'");
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'imageViewBanner' and method 'onCLickBanner'");
    target.imageViewBanner = finder.castView(view, R.id.iv_banner, "field 'imageViewBanner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCLickBanner();
      }
    });
    view = finder.findRequiredView(source, R.id.cl_fragment_home, "field 'coordinatorLayoutHome'");
    target.coordinatorLayoutHome = finder.castView(view, R.id.cl_fragment_home, "field 'coordinatorLayoutHome'");
    view = finder.findRequiredView(source, R.id.rl_banner, "field 'relativeLayoutBanner'");
    target.relativeLayoutBanner = finder.castView(view, R.id.rl_banner, "field 'relativeLayoutBanner'");
    view = finder.findRequiredView(source, R.id.tv_refresh_location, "field 'tvRefresh'");
    target.tvRefresh = finder.castView(view, R.id.tv_refresh_location, "field 'tvRefresh'");
  }

  /**
   * Clears every bound view so the fragment holds none after its view is destroyed. The null check
   * on bannerProgressBar in HomeFragment relies on this.
   */
  @Override public void unbind(T target) {
    // Mirrors bind: the parent clears its fields before this class clears its own.
    super.unbind(target);

    target.mRecyclerView = null;
    target.tvPlace = null;
    target.tvNextNameWaktuSolat = null;
    target.tvNextWaktuSolat = null;
    target.tvWaktuSolatTimeLeft = null;
    target.progressLayout = null;
    target.progressBar = null;
    target.bannerProgressBar = null;
    target.waktuSolatLayout = null;
    target.tvProgressText = null;
    target.imageViewBanner = null;
    target.coordinatorLayoutHome = null;
    target.relativeLayoutBanner = null;
    target.tvRefresh = null;
  }
}
