/*
 * Each get() asks the Context provider and passes the result to provideRestApi, returning the
 * RestApi proxy. It refuses null with a NullPointerException.
 */
package my.welvovex.ramadanraya.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import my.welvovex.ramadanraya.client.RestApi;

public final class MainModule_ProvideRestApiFactory implements Factory<RestApi> {
  private final MainModule module;
  private final Provider<Context> contextProvider;

  public MainModule_ProvideRestApiFactory(MainModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RestApi get() {
    // Nothing is kept between calls, so identity across injections depends on the provider that
    // wraps this factory.
    RestApi provided = module.provideRestApi(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RestApi> create(MainModule module, Provider<Context> contextProvider) {
    return new MainModule_ProvideRestApiFactory(module, contextProvider);
  }
}
