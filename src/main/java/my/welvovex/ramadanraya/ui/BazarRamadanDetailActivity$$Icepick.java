/*
 * Writes mEventId into the saved-state Bundle under a key built from the helper's prefix, and
 * reads it back on restore; restore does nothing when the bundle is null.
 */
package my.welvovex.ramadanraya.ui;

import android.os.Bundle;

import icepick.Injector;

public class BazarRamadanDetailActivity$$Icepick<T extends BazarRamadanDetailActivity> extends Injector.Object<T> {
  private static final Injector.Helper H = new Injector.Helper("my.welvovex.ramadanraya.ui.BazarRamadanDetailActivity$$Icepick.");
  @Override public void restore(T target, Bundle state) {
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
