// Plain stand-in for Lotame's CrowdControl: takes sessions and behaviours and sends nothing.
package com.lotame.android;

import android.content.Context;

import java.util.concurrent.TimeUnit;

/**
 * Sends nothing; getAudienceJSON always gives "{}", not audiences fetched from Lotame.
 */
public class CrowdControl {
    public enum Protocol { HTTPS }

    public CrowdControl(Context context, int clientId) {
    }

    public CrowdControl(Context context, int clientId, Protocol protocol) {
    }

    public void startSession() {
    }

    public void add(String type, String value) {
    }

    public boolean isInitialized() {
        return true;
    }

    public void bcpAsync() {
    }

    public String getAudienceJSON(long timeout, TimeUnit unit) {
        return "{}";
    }
}
