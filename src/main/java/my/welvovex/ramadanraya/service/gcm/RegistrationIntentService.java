package my.welvovex.ramadanraya.service.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import javax.inject.Inject;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.SyukurSelaluApp;
import my.welvovex.ramadanraya.repository.PreferencesRepository;

import timber.log.Timber;

/**
 * Gets this device's GCM token and stores it, to be sent as device_token at the next login.
 */
public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";

    @Inject
    protected PreferencesRepository mPreferencesRepository;

    public RegistrationIntentService() {
        super(TAG);
    }

    public static void start(Context context) {
        context.startService(new Intent(context, RegistrationIntentService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SyukurSelaluApp.graph(this).inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            InstanceID instanceID = InstanceID.getInstance(this);
            String token = instanceID.getToken(getString(R.string.gcm_sender_id),
                    GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
            mPreferencesRepository.savePushToken(token);
            // A new token reaches the server only with the next login, not from here.
            mPreferencesRepository.setPushTokenSent(false);
        } catch (Exception e) {
            // InstanceID throws IOException when the token can't be had; the next start tries again.
            Timber.e(e, "Failed to get the GCM token");
        }
    }
}
