/*
 * Forwards each MarkFavoriteResponse received through RxJava to the activity's static
 * onFavouriteMarked, with no activity instance involved.
 */
package my.welvovex.ramadanraya.ui;

import my.welvovex.ramadanraya.client.entity.response.MarkFavoriteResponse;

import rx.functions.Action1;

final class RancanganRamadanDetailActivity$$Lambda$9 implements Action1
{
  /**
   * Holds no state, so one shared object serves every caller, and lambdaFactory$ returns it each
   * time.
   */
  private static final RancanganRamadanDetailActivity$$Lambda$9 instance = new RancanganRamadanDetailActivity$$Lambda$9();

  private RancanganRamadanDetailActivity$$Lambda$9()
  {
  }

  public static Action1 lambdaFactory$()
  {
    return instance;
  }

  public void call(Object object)
  {
    RancanganRamadanDetailActivity.onFavouriteMarked((MarkFavoriteResponse)object);
  }
}
