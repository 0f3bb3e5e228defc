/*
 * Returns the module's Context on each get() and turns a null into a NullPointerException, so a
 * missing value fails at injection instead of later.
 */
package my.welvovex.ramadanraya.internal;

import android.content.Context;

import dagger.internal.Factory;

public final class MainModule_ProvideContextFactory implements Factory<Context> {
  private final MainModule module;

  public MainModule_ProvideContextFactory(MainModule module) {
    // assert runs only with assertions enabled; otherwise a null module passes here and fails at
    // the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    Context provided = module.provideContext();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(MainModule module) {
    return new MainModule_ProvideContextFactory(module);
  }
}
