/*
 * Implements the tracker interface with almost no effect. The reset, sign-in, property, message
 * and application-info methods have empty bodies. Each event and job method builds a short local
 * text line from an event-type word, its enum arguments and, where a Bundle is passed, the
 * flattened extras from bundleToString. Nothing is returned or stored.
 */
package com.fenlerix.android.tracking;

import android.os.Bundle;

import com.fenlerix.library.common.model.settings.SigninInfo;

import java.util.Map;

import java8.util.stream.StreamSupport;

public class LogcatTracker implements ICoyoteTracker {
    /**
     * Flattens a Bundle into comma-separated key=value pairs, in the order its key set iterates. A
     * null bundle gives an empty string.
     */
    private String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "";
        }

        // The reduction starts from an empty accumulator and adds a comma only once the
        // accumulator is non-empty, so the first pair has no leading comma. For example, keys a=1
        // and b=2 give "a=1,b=2", and an empty bundle gives "".
        return StreamSupport.stream(bundle.keySet())
                .map(key -> key + "=" + bundle.get(key))
                .reduce("", (u, element) -> u.length() != 0 ? u + "," + element : element);
    }

    @Override
    public void reset() {
        // Nothing
    }

    @Override
    public void setSigninInfo(SigninInfo infoUser) {
        // No op
    }

    @Override
    public void trackActivityEvent(TrackingActivityEnum activity, ActivityEvent event) {
        // The line combines the string forms of the activity enum and the event.
        String log = "ActivityEvent " + activity + " " + event;
    }

    @Override
    public void trackStartJob(TrackingJobEnum job, Bundle args) {
        String log = "StartJob " + job + " " + bundleToString(args);
    }

    @Override
    public void trackEndJob(TrackingJobEnum job) {
        String log = "EndJob " + job;
    }

    @Override
    public void trackJobError(TrackingJobEnum job, TrackingErrorEnum error, Bundle args) {
        String log = "JobError " + job + " " + error + " " + bundleToString(args);
    }

    @Override
    public void trackError(TrackingErrorEnum error) {
        String log = "Error " + error;
    }

    @Override
    public void trackError(TrackingErrorEnum error, Bundle args) {
        String log = "Error " + error + " " + bundleToString(args);
    }

    @Override
    public void trackJobEvent(TrackingJobEnum job, TrackingEventEnum error, Bundle args) {
        String log = "JobEvent " + job + " " + error + " " + bundleToString(args);
    }

    @Override
    public void trackEvent(TrackingEventEnum error) {
        String log = "Event " + error;
    }

    @Override
    public void trackEvent(TrackingEventEnum error, Bundle args) {
        String log = "Event " + error + " " + bundleToString(args);
    }

    @Override
    public void trackStartJob(TrackingJobEnum job) {
        String log = "StartJob " + job;
    }

    @Override
    public void setProperty(String tag, Object value) {
        // Nothing
    }

    @Override
    public void trackMessage(String message) {
        // Nothing
    }

    @Override
    public void setApplicationInfos(Map<TrackingApplicationInfoEnum, Object> infoMap) {
        // Nothing
    }

    @Override
    public void setApplicationInfo(TrackingApplicationInfoEnum type, Object value) {
        // Nothing
    }
}
