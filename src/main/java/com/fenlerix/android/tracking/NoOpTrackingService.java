/*
 * TrackingService implementation in which every method has an empty body, so any call on it,
 * including one with null arguments, is accepted and has no effect.
 */
package com.fenlerix.android.tracking;

import android.os.Bundle;

import com.fenlerix.library.common.model.settings.SigninInfo;

public class NoOpTrackingService implements TrackingService {

    @Override
    public void setSigninInfo(SigninInfo info) {

    }

    @Override
    public void trackEvent(TrackingEventEnum eventCode) {

    }

    @Override
    public void flush() {

    }

    @Override
    public void trackEventWithParams(TrackingEventEnum eventCode, Bundle params) {

    }

    @Override
    public void setApplicationInfo(TrackingApplicationInfoEnum eventCode, Object value) {
    }
}
