/*
 * Lets the activity handle touch events on a view: each event is passed to onVideoTouched, and
 * that method's answer is returned unchanged.
 */
package my.welvovex.ramadanraya.ui;

import android.view.MotionEvent;
import android.view.View;

final class RancanganRamadanDetailActivity$$Lambda$8 implements View.OnTouchListener
{
  private final RancanganRamadanDetailActivity activity;

  private RancanganRamadanDetailActivity$$Lambda$8(RancanganRamadanDetailActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnTouchListener lambdaFactory$(RancanganRamadanDetailActivity activity)
  {
    return new RancanganRamadanDetailActivity$$Lambda$8(activity);
  }

  public boolean onTouch(View view, MotionEvent event)
  {
    // Returning true tells Android the event was consumed, so the view's own touch handling is
    // skipped.
    return this.activity.onVideoTouched(view, event);
  }
}
