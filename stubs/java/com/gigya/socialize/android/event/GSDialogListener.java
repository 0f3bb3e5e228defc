// Plain stand-in for Gigya's GSDialogListener.
package com.gigya.socialize.android.event;

import com.gigya.socialize.GSObject;

public interface GSDialogListener {
    void onDismiss(boolean userInitiated, GSObject result);
}
