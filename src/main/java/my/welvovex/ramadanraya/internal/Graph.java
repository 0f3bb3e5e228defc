/*
 * Dagger component that fills the @Inject fields of activities, fragments and the two GCM services
 * from MainModule's singleton providers. Each object passes itself in, as
 * RegistrationIntentService does in onCreate.
 */
package my.welvovex.ramadanraya.internal;

import dagger.Component;

import javax.inject.Singleton;

import my.welvovex.ramadanraya.fragment.BaseFragment;
import my.welvovex.ramadanraya.service.gcm.PushService;
import my.welvovex.ramadanraya.service.gcm.RegistrationIntentService;
import my.welvovex.ramadanraya.ui.BaseActivity;

/**
 * The app's one component. Its implementation is DaggerGraph, built by SyukurSelaluApp.
 */
@Singleton
@Component(modules = MainModule.class)
public interface Graph {

    void inject(BaseActivity activity);

    void inject(BaseFragment fragment);

    void inject(PushService service);

    void inject(RegistrationIntentService service);
}
