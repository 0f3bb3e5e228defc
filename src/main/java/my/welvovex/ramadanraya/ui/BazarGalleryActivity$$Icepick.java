/*
 * Saves and restores BazarGalleryActivity's @State image position to and from a Bundle through
 * Icepick.
 */
package my.welvovex.ramadanraya.ui;

import android.os.Bundle;

public class BazarGalleryActivity$$Icepick<T extends my.welvovex.ramadanraya.ui.BazarGalleryActivity> extends icepick.Injector.Object<T> {
  /**
   * Prefix for the bundle keys, which keeps mImagePos from clashing with other entries in the
   * saved state.
   */
  private static final icepick.Injector.Helper H = new icepick.Injector.Helper("my.welvovex.ramadanraya.ui.BazarGalleryActivity$$Icepick.");
  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.mImagePos = H.getInt(state, "mImagePos");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "mImagePos", target.mImagePos);
  }
}
