/*
 * Dagger members injector for RegistrationIntentService. It runs the IntentService supertype
 * injector on the instance, then sets mPreferencesRepository from its provider; the static create
 * factory only calls the constructor.
 */
package my.welvovex.ramadanraya.service.gcm;

import android.app.IntentService;

import dagger.MembersInjector;

import javax.inject.Provider;

import my.welvovex.ramadanraya.repository.PreferencesRepository;

public final class RegistrationIntentService_MembersInjector implements MembersInjector<RegistrationIntentService> {
  private final MembersInjector<IntentService> supertypeInjector;
  private final Provider<PreferencesRepository> mPreferencesRepositoryProvider;

  public RegistrationIntentService_MembersInjector(MembersInjector<IntentService> supertypeInjector,
      Provider<PreferencesRepository> mPreferencesRepositoryProvider) {
    // These null checks take effect only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPreferencesRepositoryProvider != null;
    this.mPreferencesRepositoryProvider = mPreferencesRepositoryProvider;
  }

  @Override
  public void injectMembers(RegistrationIntentService instance) {
    // A null instance fails here with a clear message, before the supertype injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() once; whether the same repository comes back each time depends on
    // the provider's binding.
    instance.mPreferencesRepository = mPreferencesRepositoryProvider.get();
  }

  public static MembersInjector<RegistrationIntentService> create(
      MembersInjector<IntentService> supertypeInjector,
      Provider<PreferencesRepository> mPreferencesRepositoryProvider) {
    return new RegistrationIntentService_MembersInjector(supertypeInjector, mPreferencesRepositoryProvider);
  }
}
