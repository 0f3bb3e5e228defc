/*
 * Saves the activity's mEventId into a state Bundle and reads it back on recreation, using a
 * helper built with this class's name as its prefix.
 */
package my.welvovex.ramadanraya.ui;

import android.os.Bundle;

import icepick.Injector;

public class LokasiMasjidFeaturedActivity$$Icepick<T extends LokasiMasjidFeaturedActivity> extends Injector.Object<T> {
  private static final Injector.Helper H = new Injector.Helper("my.welvovex.ramadanraya.ui.LokasiMasjidFeaturedActivity$$Icepick.");
  @Override public void restore(T target, Bundle state) {
    // With no saved Bundle the field keeps its declared default of -1, and the superclass restore
    // is skipped as well.
    if (state == null) {
      return;
    }
    target.mEventId = H.getLong(state, "mEventId");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putLong(state, "mEventId", target.mEventId);
  }

}
