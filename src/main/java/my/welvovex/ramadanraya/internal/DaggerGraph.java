/*
 * Connects the app's bindings from a single MainModule: initialize creates one provider per
 * binding, each built from providers assigned before it, then four members injectors that fill the
 * injected fields of BaseActivity, BaseFragment, PushService and RegistrationIntentService. A
 * Builder must receive the module before build; each inject method just hands its argument to the
 * matching injector, which reads values from the providers at that moment.
 */
package my.welvovex.ramadanraya.internal;

import android.app.IntentService;
import android.app.Service;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import my.welvovex.ramadanraya.analytics.AnalyticsHelper;
import my.welvovex.ramadanraya.analytics.AnalyticsHelper_Factory;
import my.welvovex.ramadanraya.client.FoursquareApi;
import my.welvovex.ramadanraya.client.JakimApi;
import my.welvovex.ramadanraya.client.LocalApi;
import my.welvovex.ramadanraya.client.OoyalaApi;
import my.welvovex.ramadanraya.client.RestApi;
import my.welvovex.ramadanraya.fragment.BaseFragment;
import my.welvovex.ramadanraya.fragment.BaseFragment_MembersInjector;
import my.welvovex.ramadanraya.repository.LocationRepository;
import my.welvovex.ramadanraya.repository.LocationRepository_Factory;
import my.welvovex.ramadanraya.repository.PreferencesRepository;
import my.welvovex.ramadanraya.repository.PreferencesRepository_Factory;
import my.welvovex.ramadanraya.service.gcm.PushService;
import my.welvovex.ramadanraya.service.gcm.PushService_MembersInjector;
import my.welvovex.ramadanraya.service.gcm.RegistrationIntentService;
import my.welvovex.ramadanraya.service.gcm.RegistrationIntentService_MembersInjector;
import my.welvovex.ramadanraya.ui.BaseActivity;
import my.welvovex.ramadanraya.ui.BaseActivity_MembersInjector;
import my.welvovex.ramadanraya.view.QiblaPresenter;
import my.welvovex.ramadanraya.view.QiblaPresenter_Factory;

/**
 * The Graph implementation, in the form Dagger's component processor generates. @Singleton
 * bindings are wrapped in ScopedProvider, so there is one instance per graph; LocationRepository
 * and QiblaPresenter are unscoped, so every injection gets new ones.
 */
public final class DaggerGraph implements Graph {
  /**
   * Every binding below that needs a Context is built from this provider, so they all share the
   * one Context it hands out.
   */
  private Provider<Context> provideContextProvider;
  private Provider<PreferencesRepository> preferencesRepositoryProvider;
  private Provider<AnalyticsHelper> analyticsHelperProvider;
  private Provider<FoursquareApi> provideFoursquareApiProvider;
  private Provider<JakimApi> provideJakimApiProvider;
  private Provider<RestApi> provideRestApiProvider;
  private Provider<OoyalaApi> provideOoyalaApiProvider;
  private Provider<LocalApi> provideLocalApiProvider;
  private Provider<LocationRepository> locationRepositoryProvider;
  private Provider<QiblaPresenter> qiblaPresenterProvider;
  /**
   * Each injector is given the providers for exactly the fields its class declares; the noOp
   * argument says the framework supertype adds no injected fields of its own.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;
  private MembersInjector<PushService> pushServiceMembersInjector;
  private MembersInjector<RegistrationIntentService> registrationIntentServiceMembersInjector;

  private DaggerGraph(Builder builder) {
    // Assertions are off by default on Android, so this line usually does nothing; the real null
    // guard is in the Builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each line reads fields set by lines above it, so moving a provider
   * above one it depends on would hand its factory a null field. No object is created here;
   * factories and ScopedProvider build on the first get.
   */
  private void initialize(final Builder builder) {
    this.provideContextProvider = ScopedProvider.create(MainModule_ProvideContextFactory.create(builder.mainModule));
    this.preferencesRepositoryProvider = ScopedProvider.create(PreferencesRepository_Factory.create(provideContextProvider));
    this.analyticsHelperProvider = ScopedProvider.create(AnalyticsHelper_Factory.create(provideContextProvider));
    this.provideFoursquareApiProvider = ScopedProvider.create(MainModule_ProvideFoursquareApiFactory.create(builder.mainModule, provideContextProvider));
    this.provideJakimApiProvider = ScopedProvider.create(MainModule_ProvideJakimApiFactory.create(builder.mainModule, provideContextProvider));
    this.provideRestApiProvider = ScopedProvider.create(MainModule_ProvideRestApiFactory.create(builder.mainModule, provideContextProvider));
    this.provideOoyalaApiProvider = ScopedProvider.create(MainModule_ProvideOoyalaApiFactory.create(builder.mainModule, provideContextProvider));
    this.provideLocalApiProvider = ScopedProvider.create(MainModule_ProvideLocalApiFactory.create(builder.mainModule, provideContextProvider));
    // Since this provider is unscoped and feeds qiblaPresenterProvider, every QiblaPresenter is
    // built with its own LocationRepository.
    this.locationRepositoryProvider = LocationRepository_Factory.create(provideContextProvider);
    this.qiblaPresenterProvider = QiblaPresenter_Factory.create(locationRepositoryProvider);
    // BaseActivity takes eight bindings, among them OoyalaApi and QiblaPresenter; BaseFragment
    // below takes six, lacking those two; PushService takes three APIs and
    // RegistrationIntentService only PreferencesRepository.
    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(MembersInjectors.<AppCompatActivity>noOp(), preferencesRepositoryProvider, analyticsHelperProvider, provideFoursquareApiProvider, provideJakimApiProvider, provideRestApiProvider, provideOoyalaApiProvider, provideLocalApiProvider, qiblaPresenterProvider);
    this.baseFragmentMembersInjector = BaseFragment_MembersInjector.create(MembersInjectors.<Fragment>noOp(), preferencesRepositoryProvider, analyticsHelperProvider, provideFoursquareApiProvider, provideJakimApiProvider, provideRestApiProvider, provideLocalApiProvider);
    this.pushServiceMembersInjector = PushService_MembersInjector.create(MembersInjectors.<Service>noOp(), provideLocalApiProvider, provideJakimApiProvider, provideFoursquareApiProvider);
    this.registrationIntentServiceMembersInjector = RegistrationIntentService_MembersInjector.create(MembersInjectors.<IntentService>noOp(), preferencesRepositoryProvider);
  }

  @Override
  public void inject(BaseActivity activity) {
    // Each inject call reads the providers afresh, so scoped bindings give the same objects every
    // time while QiblaPresenter is new per call.
    baseActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BaseFragment fragment) {
    baseFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PushService service) {
    pushServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(RegistrationIntentService service) {
    registrationIntentServiceMembersInjector.injectMembers(service);
  }

  /**
   * The private constructor makes builder() the only entry point.
   */
  public static final class Builder {
    private MainModule mainModule;

    private Builder() {
    }

    public Graph build() {
      // A builder never given a module fails here, before any factory could receive a null module.
      if (mainModule == null) {
        throw new IllegalStateException("mainModule must be set");
      }
      // Every build call makes a separate graph, so scoped bindings are single only within one
      // built graph.
      return new DaggerGraph(this);
    }

    public Builder mainModule(MainModule mainModule) {
      // Null is refused at once, so the check in build only catches a module never set; setting it
      // twice keeps the later one.
      if (mainModule == null) {
        throw new NullPointerException("mainModule");
      }
      this.mainModule = mainModule;
      return this;
    }
  }
}
