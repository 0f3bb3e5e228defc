/*
 * Dagger factory that builds a new CmsRepository on each get(), taking the context and the
 * PreferencesRepository from their providers at that moment, so any sharing of instances comes
 * from the providers it is given.
 */
package my.welvovex.ramadanraya.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CmsRepository_Factory implements Factory<CmsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public CmsRepository_Factory(
      Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled;
    // otherwise a null provider fails later, inside get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferencesRepositoryProvider != null;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public CmsRepository get() {
    return new CmsRepository(contextProvider.get(), preferencesRepositoryProvider.get());
  }

  public static Factory<CmsRepository> create(
      Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new CmsRepository_Factory(contextProvider, preferencesRepositoryProvider);
  }
}
