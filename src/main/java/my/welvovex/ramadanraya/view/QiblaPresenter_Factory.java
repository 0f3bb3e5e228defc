/*
 * Builds a fresh QiblaPresenter on every get() call, passing it the LocationRepository the stored
 * provider returns at that moment.
 */
package my.welvovex.ramadanraya.view;

import dagger.internal.Factory;

import javax.inject.Provider;

import my.welvovex.ramadanraya.repository.LocationRepository;

public final class QiblaPresenter_Factory implements Factory<QiblaPresenter> {
  private final Provider<LocationRepository> locationProvider;

  public QiblaPresenter_Factory(Provider<LocationRepository> locationProvider) {
    // The null check runs only when Java assertions are enabled.
    assert locationProvider != null;
    this.locationProvider = locationProvider;
  }

  @Override
  public QiblaPresenter get() {
    return new QiblaPresenter(locationProvider.get());
  }

  public static Factory<QiblaPresenter> create(Provider<LocationRepository> locationProvider) {
    return new QiblaPresenter_Factory(locationProvider);
  }
}
