/*
 * Dagger members injector that fills PushService's three injected API fields. The constructor
 * takes a supertype injector and one Provider for each field. injectMembers first runs the
 * supertype injector on the instance, then assigns each provider's get() result to localApi,
 * jakimApi and foursquareApi. create is a static factory that returns a new injector built from
 * the same arguments.
 */
package my.welvovex.ramadanraya.service.gcm;

import android.app.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

import my.welvovex.ramadanraya.client.FoursquareApi;
import my.welvovex.ramadanraya.client.JakimApi;
import my.welvovex.ramadanraya.client.LocalApi;

public final class PushService_MembersInjector implements MembersInjector<PushService> {
  private final MembersInjector<Service> supertypeInjector;
  private final Provider<LocalApi> localApiProvider;
  private final Provider<JakimApi> jakimApiProvider;
  private final Provider<FoursquareApi> foursquareApiProvider;

  public PushService_MembersInjector(MembersInjector<Service> supertypeInjector,
      Provider<LocalApi> localApiProvider,
      Provider<JakimApi> jakimApiProvider,
      Provider<FoursquareApi> foursquareApiProvider) {
    // These asserts check the arguments only when assertions are enabled; otherwise a null
    // argument fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert localApiProvider != null;
    this.localApiProvider = localApiProvider;
    assert jakimApiProvider != null;
    this.jakimApiProvider = jakimApiProvider;
    assert foursquareApiProvider != null;
    this.foursquareApiProvider = foursquareApiProvider;
  }

  @Override
  public void injectMembers(PushService instance) {
    // A null instance is rejected before the supertype injector sees it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injection runs before the PushService fields are assigned.
    supertypeInjector.injectMembers(instance);
    instance.localApi = localApiProvider.get();
    instance.jakimApi = jakimApiProvider.get();
    instance.foursquareApi = foursquareApiProvider.get();
  }

  public static MembersInjector<PushService> create(
      MembersInjector<Service> supertypeInjector,
      Provider<LocalApi> localApiProvider,
      Provider<JakimApi> jakimApiProvider,
      Provider<FoursquareApi> foursquareApiProvider) {
    return new PushService_MembersInjector(
        supertypeInjector, localApiProvider, jakimApiProvider, foursquareApiProvider);
  }
}
