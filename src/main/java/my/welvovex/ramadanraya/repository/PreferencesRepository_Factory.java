/*
 * Dagger factory that builds a new PreferencesRepository on each get() from the context provider's
 * current value; the constructor then opens the default preferences for that context.
 */
package my.welvovex.ramadanraya.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesRepository_Factory implements Factory<PreferencesRepository> {
  private final Provider<Context> contextProvider;

  public PreferencesRepository_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesRepository get() {
    return new PreferencesRepository(contextProvider.get());
  }

  public static Factory<PreferencesRepository> create(Provider<Context> contextProvider) {
    return new PreferencesRepository_Factory(contextProvider);
  }
}
