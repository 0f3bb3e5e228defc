/*
 * Saves the fragment's mImageUri into a Bundle and reads it back, passing through to the parent
 * injector so inherited state travels with it.
 */
package my.welvovex.ramadanraya.fragment;

import android.os.Bundle;

import icepick.Injector;

public class ImageFragment$$Icepick<T extends ImageFragment> extends Injector.Object<T> {
  private static final Injector.Helper H = new Injector.Helper("my.welvovex.ramadanraya.fragment.ImageFragment$$Icepick.");
  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is no saved state, so the field keeps its current value.
    if (state == null) {
      return;
    }
    target.mImageUri = H.getString(state, "mImageUri");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "mImageUri", target.mImageUri);
  }
}
