/*
 * Adapts the activity to an RxJava Action1, so each value it receives is passed to the activity's
 * onVideoLoaded as an OoyalaVideo.
 */
package my.welvovex.ramadanraya.ui;

import my.welvovex.ramadanraya.model.OoyalaVideo;

import rx.functions.Action1;

final class RancanganRamadanDetailActivity$$Lambda$6 implements Action1
{
  private final RancanganRamadanDetailActivity activity;

  private RancanganRamadanDetailActivity$$Lambda$6(RancanganRamadanDetailActivity activity)
  {
    this.activity = activity;
  }

  public static Action1 lambdaFactory$(RancanganRamadanDetailActivity activity)
  {
    return new RancanganRamadanDetailActivity$$Lambda$6(activity);
  }

  public void call(Object object)
  {
    // The cast throws ClassCastException if anything other than an OoyalaVideo arrives.
    this.activity.onVideoLoaded((OoyalaVideo)object);
  }
}
