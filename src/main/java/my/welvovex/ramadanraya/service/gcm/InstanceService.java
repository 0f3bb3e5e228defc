/*
 * Reacts to instance ID token refresh callbacks by starting RegistrationIntentService again.
 */
package my.welvovex.ramadanraya.service.gcm;

import com.google.android.gms.iid.InstanceIDListenerService;

public class InstanceService extends InstanceIDListenerService {

    @Override
    public void onTokenRefresh() {
        RegistrationIntentService.start(this);
    }
}
