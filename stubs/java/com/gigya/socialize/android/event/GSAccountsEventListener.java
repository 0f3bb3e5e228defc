// Plain stand-in for Gigya's GSAccountsEventListener.
package com.gigya.socialize.android.event;

import com.gigya.socialize.GSObject;

public interface GSAccountsEventListener {
    void onLogin(GSObject user, Object context);

    void onLogout(Object context);
}
