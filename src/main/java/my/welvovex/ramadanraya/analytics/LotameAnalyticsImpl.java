/*
 * Reports screen views to Lotame's CrowdControl SDK by mapping each app screen name to a
 * navigation segment and adding it under the "seg" key. Two CrowdControl clients are built with
 * the same numeric argument, one with the default protocol and one forced to HTTPS; only the
 * default one is used for sending and sessions. startSession should come first, because
 * sendSegment dispatches only once that client reports it is initialized.
 */
package my.welvovex.ramadanraya.analytics;

import android.content.Context;

import com.lotame.android.CrowdControl;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class LotameAnalyticsImpl implements Analytics {


    private CrowdControl ccHttp;
    private CrowdControl ccHttps;

    public LotameAnalyticsImpl(Context context) {
        ccHttp = new CrowdControl(context, 9874);
        ccHttps = new CrowdControl(context, 9874, CrowdControl.Protocol.HTTPS);
    }

    @Override
    public void sendScreenName(String screenName) {
        // Map the screen name to its Lotame navigation segment
        final String segment;
        // Detail screens share their list screen's segment, so "Raudhah Detail" yields "Navigation
        // : Raudhah". Any unlisted name, such as "Settings", falls to the default and is recorded
        // as the Home segment. A null screenName throws NullPointerException from the string
        // switch.
        switch (screenName) {
            case "Home":
                segment = "Navigation : User : Home";
                break;
            case "Notifikasi":
                segment = "Navigation : User : Notification";
                break;
            case "Feed":
                segment = "Navigation : User : Feed";
                break;
            case "My Profile":
                segment = "Navigation : User : Profile";
                break;
            case "Lokasi Masjid":
                segment = "Navigation : Lokasi Masjid";
                break;
            case "Qiblat":
                segment = "Navigation : Qiblat";
                break;
            case "Raudhah":
                segment = "Navigation : Raudhah";
                break;
            case "Raudhah Detail":
                segment = "Navigation : Raudhah";
                break;
            case "Mutiara Kata":
                segment = "Navigation : Mutiara Kata";
                break;
            case "Mutiara Kata Detail":
                segment = "Navigation : Mutiara Kata";
                break;
            case "Rancangan Ramadhan":
                segment = "Navigation : Rancangan Ramadan";
                break;
            case "Rancangan Ramadhan Detail":
                segment = "Navigation : Rancangan Ramadan";
                break;
            case "Promosi":
                segment = "Navigation : Promosi";
                break;
            case "Promosi Detail":
                segment = "Navigation : Promosi";
                break;
            case "Doa Harian":
                segment = "Navigation : Doa Harian";
                break;
            case "Doa Harian Detail":
                segment = "Navigation : Doa Harian";
                break;
            default:
                segment = "Navigation : User : Home";
                break;
        }


        // An IOException is only printed, so a failed send never reaches the caller.
        try {
            sendSegment(segment);
        } catch (IOException e1) {
            e1.printStackTrace();
        }


    }

    @Override
    public void startSession() {
        ccHttp.startSession();
    }


    /**
     * Adds the segment each time but calls bcpAsync only when the client is initialized; before
     * that, nothing is dispatched from here.
     */
    private void sendSegment(String segment) throws IOException {
        ccHttp.add("seg", segment);
        if (ccHttp.isInitialized()) {
            ccHttp.bcpAsync();
        }
    }


    /**
     * Blocks for up to 5000 ms while it waits for the audience JSON.
     */
    private String getAudienceInfo() throws IOException {
        return ccHttp.getAudienceJSON(5000L, TimeUnit.MILLISECONDS);
    }


}
