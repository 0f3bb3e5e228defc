/*
 * Produces the LocalApi by asking the Context provider and then MainModule.provideLocalApi on each
 * get(). A null from the module is turned into a NullPointerException with a fixed message.
 */
package my.welvovex.ramadanraya.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import my.welvovex.ramadanraya.client.LocalApi;

public final class MainModule_ProvideLocalApiFactory implements Factory<LocalApi> {
  private final MainModule module;
  private final Provider<Context> contextProvider;

  public MainModule_ProvideLocalApiFactory(MainModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalApi get() {
    // Each call repeats the module work; this factory holds no instance between calls.
    LocalApi provided = module.provideLocalApi(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LocalApi> create(MainModule module, Provider<Context> contextProvider) {
    return new MainModule_ProvideLocalApiFactory(module, contextProvider);
  }
}
