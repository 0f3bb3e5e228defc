/*
 * Resolves a Context and hands it to provideJakimApi each time get() is called, rejecting a null
 * with a NullPointerException. The two constructor asserts guard the wiring only when assertions
 * are enabled.
 */
package my.welvovex.ramadanraya.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import my.welvovex.ramadanraya.client.JakimApi;

public final class MainModule_ProvideJakimApiFactory implements Factory<JakimApi> {
  private final MainModule module;
  private final Provider<Context> contextProvider;

  public MainModule_ProvideJakimApiFactory(MainModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public JakimApi get() {
    // The Context provider is asked first, so a failure there surfaces before any Retrofit
    // building starts.
    JakimApi provided = module.provideJakimApi(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<JakimApi> create(MainModule module, Provider<Context> contextProvider) {
    return new MainModule_ProvideJakimApiFactory(module, contextProvider);
  }
}
