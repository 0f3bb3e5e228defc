/*
 * Gathers device details through private helpers: a telephony identifier with the hardware serial
 * as fallback, an OS label, a model-and-build label, a fixed app version, the saved push token and
 * a fixed old-token placeholder. The context and PreferencesRepository arrive through injection.
 */
package my.welvovex.ramadanraya.repository;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CmsRepository {
    private Context mContext;
    private PreferencesRepository mPreferencesRepository;

    @Inject
    public CmsRepository(Context context, PreferencesRepository preferencesRepository) {
        mContext = context;
        mPreferencesRepository = preferencesRepository;
    }

    private String getDeviceId(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String DEVICE_ID = telephonyManager.getDeviceId();
        // The telephony identifier can be null, for example on a device without telephony, so the
        // hardware serial is used instead.
        if (DEVICE_ID == null)
            DEVICE_ID = Build.SERIAL;

        return DEVICE_ID;
    }

    private String getOsVersion() {
        String version = Build.VERSION.RELEASE;
        if (version.length() <= 0)
            version = "1.0";
        return "Android " + version;
    }

    private String getPhoneVersion() {
        String manufacturer = "Unidentified Model";
        // The model name is used only on release builds (codename "REL"); e.g. model "Pixel 3"
        // with build ID "QQ1A" gives "Pixel 3 Build/QQ1A", otherwise "Unidentified Model
        // Build/QQ1A".
        if (Build.VERSION.CODENAME
                .equals("REL")) {
            if (Build.MODEL.length() > 0)
                manufacturer = Build.MODEL;
        }
        String buildStr = Build.ID;
        if (buildStr.length() > 0)
            manufacturer += " Build/" + buildStr;
        return manufacturer;
    }

    private String getAppVersion() {
        return "3.0.0";
    }

    private String getDeviceToken() {
        return mPreferencesRepository.getPushToken();
    }

    private String getOldDeviceToken() {
        return "NONEWTOKEN";
    }
}
