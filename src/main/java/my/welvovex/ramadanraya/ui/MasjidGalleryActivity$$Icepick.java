/*
 * Saves and restores the gallery's current image position through a Bundle, under a key prefixed
 * with this class's name. restore does nothing when given a null bundle, so on a fresh start
 * mImagePos keeps its initial value.
 */
package my.welvovex.ramadanraya.ui;

import android.os.Bundle;

import icepick.Injector;

public class MasjidGalleryActivity$$Icepick<T extends my.welvovex.ramadanraya.ui.MasjidGalleryActivity> extends Injector.Object<T> {
  private static final Injector.Helper H = new Injector.Helper("my.welvovex.ramadanraya.ui.MasjidGalleryActivity$$Icepick.");

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.mImagePos = H.getInt(state, "mImagePos");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "mImagePos", target.mImagePos);
  }
}
