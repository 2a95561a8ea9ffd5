/*
 * Contract for reporting product data: sign-in info, events alone or with a Bundle of parameters,
 * application info values, and flush requests.
 */
package com.fenlerix.android.tracking;

import android.os.Bundle;

import com.fenlerix.library.common.model.settings.SigninInfo;

/**
 * Tracking service for sending product data.
 */
public interface TrackingService {

   void setSigninInfo(SigninInfo info);
   void trackEvent(TrackingEventEnum eventCode);
   void flush();
   void trackEventWithParams(TrackingEventEnum eventCode, Bundle params);
   void setApplicationInfo(TrackingApplicationInfoEnum eventCode, Object value);
}
