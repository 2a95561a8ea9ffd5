/*
 * Stand-in (Robolectric shadow) for the engine of the AppsFlyer attribution SDK, the AppsFlyerLib that
 * AppsFlyerLib.getInstance() hands out (com.appsflyer.internal.AFa1aSDK). The served SDK decrypts and loads
 * its request code as Android bytecode at run time, which the JVM cannot load: its background tasks fail,
 * and the app's crash handler ends the app. Here the SDK is set up, started, stopped and given events as the
 * app calls it, and sends nothing: no attribution or event leaves the machine.
 */
package com.appsflyer;

import android.content.Context;

import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(className = "com.appsflyer.internal.AFa1aSDK")
public class ShadowAppsFlyerLib {

    @RealObject
    private AppsFlyerLib realObject;

    @Implementation
    protected AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        return realObject;
    }

    @Implementation
    protected void setCollectIMEI(boolean collect) {
    }

    @Implementation
    protected void start(Context context) {
    }

    @Implementation
    protected void stop(boolean stopped, Context context) {
    }

    @Implementation
    protected void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }
}
