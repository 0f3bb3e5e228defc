/*
 * Each get() feeds a freshly resolved Context into provideOoyalaApi and returns the resulting
 * OoyalaApi proxy. A null result raises a NullPointerException.
 */
package my.welvovex.ramadanraya.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import my.welvovex.ramadanraya.client.OoyalaApi;

public final class MainModule_ProvideOoyalaApiFactory implements Factory<OoyalaApi> {
  private final MainModule module;
  private final Provider<Context> contextProvider;

  public MainModule_ProvideOoyalaApiFactory(MainModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public OoyalaApi get() {
    // Without outer caching, two calls would give two distinct proxies over the same
    // ooyala_api_url.
    OoyalaApi provided = module.provideOoyalaApi(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OoyalaApi> create(MainModule module, Provider<Context> contextProvider) {
    return new MainModule_ProvideOoyalaApiFactory(module, contextProvider);
  }
}
