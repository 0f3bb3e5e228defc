/*
 * Builds a FoursquareApi on each get() by resolving a Context from its provider and passing it to
 * MainModule.provideFoursquareApi. A null result becomes a NullPointerException.
 */
package my.welvovex.ramadanraya.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import my.welvovex.ramadanraya.client.FoursquareApi;

public final class MainModule_ProvideFoursquareApiFactory implements Factory<FoursquareApi> {
  private final MainModule module;
  private final Provider<Context> contextProvider;

  public MainModule_ProvideFoursquareApiFactory(MainModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FoursquareApi get() {
    // Nothing is cached here, so each call runs the module method again and builds a new Retrofit
    // proxy. The sharing comes from whatever wraps this factory.
    FoursquareApi provided = module.provideFoursquareApi(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FoursquareApi> create(MainModule module, Provider<Context> contextProvider) {
    return new MainModule_ProvideFoursquareApiFactory(module, contextProvider);
  }
}
