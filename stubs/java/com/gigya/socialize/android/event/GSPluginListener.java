// Plain stand-in for Gigya's GSPluginListener.
package com.gigya.socialize.android.event;

import com.gigya.socialize.GSObject;
import com.gigya.socialize.android.GSPluginFragment;

public interface GSPluginListener {
    void onLoad(GSPluginFragment fragment, GSObject event);

    void onError(GSPluginFragment fragment, GSObject error);

    void onEvent(GSPluginFragment fragment, GSObject event);
}
