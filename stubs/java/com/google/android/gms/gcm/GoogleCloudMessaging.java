// Plain stand-in for Google Cloud Messaging's GoogleCloudMessaging: the scope GCM tokens are asked for.
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {
    public static final String INSTANCE_ID_SCOPE = "GCM";
}
