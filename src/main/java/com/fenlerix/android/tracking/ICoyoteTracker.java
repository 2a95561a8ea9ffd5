package com.fenlerix.android.tracking;

import android.os.Bundle;

import com.fenlerix.library.common.model.settings.SigninInfo;

import java.util.Map;

/**
 * One product-tracking back end (logcat, Firebase, Intercom...). Tracker hands every call on to
 * each tracker of the list the module factory creates.
 */
public interface ICoyoteTracker {

    /**
     * How a tracked screen changes the stack of shown screens.
     */
    enum ActivityEvent {
        PUSH,
        POP,
        REPLACE_TOP
    }

    void reset();

    void setSigninInfo(SigninInfo infoUser);

    void trackActivityEvent(TrackingActivityEnum activity, ActivityEvent event);

    void trackStartJob(TrackingJobEnum job);

    void trackStartJob(TrackingJobEnum job, Bundle args);

    void trackEndJob(TrackingJobEnum job);

    void trackJobError(TrackingJobEnum job, TrackingErrorEnum error, Bundle args);

    void trackJobEvent(TrackingJobEnum job, TrackingEventEnum event, Bundle args);

    void trackError(TrackingErrorEnum error);

    void trackError(TrackingErrorEnum error, Bundle args);

    void trackEvent(TrackingEventEnum event);

    void trackEvent(TrackingEventEnum event, Bundle args);

    void setProperty(String tag, Object value);

    void trackMessage(String message);

    void setApplicationInfos(Map<TrackingApplicationInfoEnum, Object> infoMap);

    void setApplicationInfo(TrackingApplicationInfoEnum type, Object value);
}
