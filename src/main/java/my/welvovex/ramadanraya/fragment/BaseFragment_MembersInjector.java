/*
 * Fills the injectable fields of a BaseFragment from one Provider per dependency. create forwards
 * to the constructor, which stores the supertype injector and six providers. injectMembers first
 * lets the supertype injector handle Fragment's members, then asks each provider for a value and
 * writes it straight into the matching protected field. get is called again on every injection, so
 * whether fragments share instances depends on how each provider is scoped.
 */
package my.welvovex.ramadanraya.fragment;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import my.welvovex.ramadanraya.analytics.AnalyticsHelper;
import my.welvovex.ramadanraya.client.FoursquareApi;
import my.welvovex.ramadanraya.client.JakimApi;
import my.welvovex.ramadanraya.client.LocalApi;
import my.welvovex.ramadanraya.client.RestApi;
import my.welvovex.ramadanraya.repository.PreferencesRepository;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<PreferencesRepository> mPreferencesRepositoryProvider;
  private final Provider<AnalyticsHelper> mAnalyticsHelperProvider;
  private final Provider<FoursquareApi> foursquareApiProvider;
  private final Provider<JakimApi> jakimApiProvider;
  private final Provider<RestApi> restApiProvider;
  private final Provider<LocalApi> localApiProvider;

  public BaseFragment_MembersInjector(
      MembersInjector<Fragment> supertypeInjector,
      Provider<PreferencesRepository> mPreferencesRepositoryProvider,
      Provider<AnalyticsHelper> mAnalyticsHelperProvider,
      Provider<FoursquareApi> foursquareApiProvider,
      Provider<JakimApi> jakimApiProvider,
      Provider<RestApi> restApiProvider,
      Provider<LocalApi> localApiProvider) {
    // Each assert checks for null only when assertions are enabled; otherwise a null provider
    // shows up later as a NullPointerException during injection.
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
    assert localApiProvider != null;
    this.localApiProvider = localApiProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    if (instance == null) {
      // A null fragment is rejected before any provider is asked for a value.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected first, so the base class's fields are set before this type's
    // own.
    supertypeInjector.injectMembers(instance);
    // The fields are assigned directly, which works because they are protected and this class sits
    // in the same package.
    instance.mPreferencesRepository = mPreferencesRepositoryProvider.get();
    instance.mAnalyticsHelper = mAnalyticsHelperProvider.get();
    instance.foursquareApi = foursquareApiProvider.get();
    instance.jakimApi = jakimApiProvider.get();
    instance.restApi = restApiProvider.get();
    instance.localApi = localApiProvider.get();
  }

  /**
   * Static factory that passes its arguments to the constructor in the same order.
   */
  public static MembersInjector<BaseFragment> create(
      MembersInjector<Fragment> supertypeInjector,
      Provider<PreferencesRepository> mPreferencesRepositoryProvider,
      Provider<AnalyticsHelper> mAnalyticsHelperProvider,
      Provider<FoursquareApi> foursquareApiProvider,
      Provider<JakimApi> jakimApiProvider,
      Provider<RestApi> restApiProvider,
      Provider<LocalApi> localApiProvider) {
    return new BaseFragment_MembersInjector(
        supertypeInjector,
        mPreferencesRepositoryProvider,
        mAnalyticsHelperProvider,
        foursquareApiProvider,
        jakimApiProvider,
        restApiProvider,
        localApiProvider);
  }
}
