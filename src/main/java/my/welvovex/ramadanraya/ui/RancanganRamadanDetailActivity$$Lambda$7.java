/*
 * Wraps an activity as an RxJava Action1 so that each Throwable passed to call goes to the
 * activity's onVideoLoadError.
 */
package my.welvovex.ramadanraya.ui;

import rx.functions.Action1;

final class RancanganRamadanDetailActivity$$Lambda$7 implements Action1
{
  private final RancanganRamadanDetailActivity activity;

  private RancanganRamadanDetailActivity$$Lambda$7(RancanganRamadanDetailActivity activity)
  {
    this.activity = activity;
  }

  public static Action1 lambdaFactory$(RancanganRamadanDetailActivity activity)
  {
    return new RancanganRamadanDetailActivity$$Lambda$7(activity);
  }

  public void call(Object object)
  {
    // An argument that is not a Throwable makes this cast fail.
    this.activity.onVideoLoadError((Throwable)object);
  }
}
