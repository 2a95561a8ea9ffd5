/*
 * A do-nothing base for ICoyoteTracker whose subclasses override only the calls they need. Two
 * paths narrow the inputs before a subclass sees them. trackEvent with arguments never passes on a
 * null Bundle, and setApplicationInfos is split into single entries whose null values are dropped.
 * trackEvent without arguments does not take that path and stays a no-op.
 */
package com.fenlerix.android.tracking;

import android.os.Bundle;

import com.fenlerix.library.common.model.settings.SigninInfo;

import java.util.Map;

/**
 * Base of the trackers that only handle a few calls: every call is dropped unless overridden.
 * Application infos arrive in setUserProperty, one by one; events with arguments arrive in
 * trackEventWithBundle, which hands them on to trackEventWithParams.
 */
public abstract class ICoyoteTrackerAdapter implements ICoyoteTracker {

    @Override
    public void reset() {
    }

    @Override
    public void setSigninInfo(SigninInfo infoUser) {
    }

    @Override
    public void trackActivityEvent(TrackingActivityEnum activity, ActivityEvent event) {
    }

    @Override
    public void trackStartJob(TrackingJobEnum job) {
    }

    @Override
    public void trackStartJob(TrackingJobEnum job, Bundle args) {
    }

    @Override
    public void trackEndJob(TrackingJobEnum job) {
    }

    @Override
    public void trackJobError(TrackingJobEnum job, TrackingErrorEnum error, Bundle args) {
    }

    @Override
    public void trackJobEvent(TrackingJobEnum job, TrackingEventEnum event, Bundle args) {
    }

    @Override
    public void trackError(TrackingErrorEnum error) {
    }

    @Override
    public void trackError(TrackingErrorEnum error, Bundle args) {
    }

    @Override
    public void trackEvent(TrackingEventEnum event) {
    }

    @Override
    public void trackEvent(TrackingEventEnum event, Bundle args) {
        // A null args becomes an empty Bundle, so trackEventWithBundle and trackEventWithParams
        // never receive null from this call.
        trackEventWithBundle(event, args != null ? args : new Bundle());
    }

    /**
     * A subclass that overrides this method and does not call super never reaches its own
     * trackEventWithParams.
     */
    public void trackEventWithBundle(TrackingEventEnum event, Bundle bundle) {
        trackEventWithParams(event, bundle);
    }

    public void trackEventWithParams(TrackingEventEnum event, Bundle bundle) {
    }

    @Override
    public void setProperty(String tag, Object value) {
    }

    @Override
    public void trackMessage(String message) {
    }

    @Override
    public void setApplicationInfos(Map<TrackingApplicationInfoEnum, Object> infoMap) {
        // infoMap must not be null. Each entry goes through setApplicationInfo, in the map's
        // iteration order, so a subclass overriding that method also sees every entry.
        for (Map.Entry<TrackingApplicationInfoEnum, Object> info : infoMap.entrySet()) {
            setApplicationInfo(info.getKey(), info.getValue());
        }
    }

    @Override
    public void setApplicationInfo(TrackingApplicationInfoEnum type, Object value) {
        // For example, the map {A -> "x", B -> null} leads to a single call, setUserProperty(A,
        // "x").
        if (value != null) {
            setUserProperty(type, value);
        }
    }

    public void setUserProperty(TrackingApplicationInfoEnum appInfo, Object value) {
    }
}
