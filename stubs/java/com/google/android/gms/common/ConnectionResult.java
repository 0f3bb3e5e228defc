// Plain stand-in for Google Play services' ConnectionResult: the SUCCESS code that GoogleApiAvailability reports.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
