/*
 * Dagger member injector for BaseActivity. It holds one Provider per @Inject field plus an
 * injector for the AppCompatActivity supertype. On injectMembers it fills each field from its
 * provider. The providers are fixed at construction. create is a static factory that returns the
 * same object the constructor builds.
 */
package my.welvovex.ramadanraya.ui;

import android.support.v7.app.AppCompatActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import my.welvovex.ramadanraya.analytics.AnalyticsHelper;
import my.welvovex.ramadanraya.client.FoursquareApi;
import my.welvovex.ramadanraya.client.JakimApi;
import my.welvovex.ramadanraya.client.LocalApi;
import my.welvovex.ramadanraya.client.OoyalaApi;
import my.welvovex.ramadanraya.client.RestApi;
import my.welvovex.ramadanraya.repository.PreferencesRepository;
import my.welvovex.ramadanraya.view.QiblaPresenter;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Runs before any of this class's fields are set, so supertype members are injected first.
   */
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<PreferencesRepository> mPreferencesRepositoryProvider;
  private final Provider<AnalyticsHelper> mAnalyticsHelperProvider;
  private final Provider<FoursquareApi> foursquareApiProvider;
  private final Provider<JakimApi> jakimApiProvider;
  private final Provider<RestApi> restApiProvider;
  private final Provider<OoyalaApi> ooyalaApiProvider;
  private final Provider<LocalApi> localApiProvider;
  private final Provider<QiblaPresenter> mPresenterProvider;

  public BaseActivity_MembersInjector(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<PreferencesRepository> mPreferencesRepositoryProvider,
      Provider<AnalyticsHelper> mAnalyticsHelperProvider,
      Provider<FoursquareApi> foursquareApiProvider,
      Provider<JakimApi> jakimApiProvider,
      Provider<RestApi> restApiProvider,
      Provider<OoyalaApi> ooyalaApiProvider,
      Provider<LocalApi> localApiProvider,
      Provider<QiblaPresenter> mPresenterProvider) {
    // These assertions check only when the runtime enables assertions; otherwise a null provider
    // shows up later, as a failure inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPreferencesRepositoryProvider != null;
    this.mPreferencesRepositoryProvider = mPreferencesRepositoryProvider;
    assert mAnalyticsHelperProvider != null;
    this.mAnalyticsHelperProvider = mAnalyticsHelperProvider;
    assert foursquareApiProvider != null;
    this.foursquareApiProvider = foursquareApiProvider;
    assert jakimApiProvider != null;
    this.jakimApiProvider = jakimApiProvider;
    assert restApiProvider != null;
    this.restApiProvider = restApiProvider;
    assert ooyalaApiProvider != null;
    this.ooyalaApiProvider = ooyalaApiProvider;
    assert localApiProvider != null;
    this.localApiProvider = localApiProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null activity fails fast with NullPointerException, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order is supertype members first, then the fields in declaration order; a provider that
    // throws leaves all later fields unset.
    supertypeInjector.injectMembers(instance);
    // get() is called again on every injection, so whether two activities share an instance
    // depends on how each provider is scoped.
    instance.mPreferencesRepository = mPreferencesRepositoryProvider.get();
    instance.mAnalyticsHelper = mAnalyticsHelperProvider.get();
    instance.foursquareApi = foursquareApiProvider.get();
    instance.jakimApi = jakimApiProvider.get();
    instance.restApi = restApiProvider.get();
    instance.ooyalaApi = ooyalaApiProvider.get();
    instance.localApi = localApiProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory with the same parameter order as the constructor; when a field is added to
   * BaseActivity, both need the new provider in the same position.
   */
  public static MembersInjector<BaseActivity> create(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<PreferencesRepository> mPreferencesRepositoryProvider,
      Provider<AnalyticsHelper> mAnalyticsHelperProvider,
      Provider<FoursquareApi> foursquareApiProvider,
      Provider<JakimApi> jakimApiProvider,
      Provider<RestApi> restApiProvider,
      Provider<OoyalaApi> ooyalaApiProvider,
      Provider<LocalApi> localApiProvider,
      Provider<QiblaPresenter> mPresenterProvider) {
    return new BaseActivity_MembersInjector(
        supertypeInjector,
        mPreferencesRepositoryProvider,
        mAnalyticsHelperProvider,
        foursquareApiProvider,
        jakimApiProvider,
        restApiProvider,
        ooyalaApiProvider,
        localApiProvider,
        mPresenterProvider);
  }
}
