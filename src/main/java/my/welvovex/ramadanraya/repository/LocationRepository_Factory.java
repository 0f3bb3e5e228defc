/*
 * Dagger factory that creates a new LocationRepository from the context provider's current value
 * on each get(); create() is the static entry point that wraps a context provider.
 */
package my.welvovex.ramadanraya.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationRepository_Factory implements Factory<LocationRepository> {
  private final Provider<Context> contextProvider;

  public LocationRepository_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationRepository get() {
    return new LocationRepository(contextProvider.get());
  }

  public static Factory<LocationRepository> create(Provider<Context> contextProvider) {
    return new LocationRepository_Factory(contextProvider);
  }
}
