/*
 * Fans every ICoyoteTracker call out to a fixed list of back ends, looping over them in list
 * order. A static instance is swapped by each constructor call, so getInstance and getTracker
 * always return the most recently built Tracker. The extra names (trackActivity, startJob,
 * trackJob, endJob, trackJobEnd, trackEventWithParams, trackApplicationInfo) only forward to the
 * matching interface method. An exception thrown by one tracker propagates out of the loop, and
 * the trackers after it are not called.
 */
package com.fenlerix.android.tracking;

import android.content.Context;
import android.os.Bundle;

import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTaskService;
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository;
import com.fenlerix.library.common.model.settings.SigninInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The application's tracker: hands every tracking call on to each tracker the module factory
 * created, in list order. The last one constructed is the one getInstance returns; until the core
 * builds it, calls go to an empty list and are dropped.
 */
public class Tracker implements ICoyoteTracker {

    /**
     * The initial instance has no trackers and null collaborators, so calls made before the core
     * builds the real Tracker reach no back end instead of failing on a null instance.
     */
    private static Tracker instance = new Tracker(null, Collections.<ICoyoteTracker>emptyList(), null);

    private final Context context;
    private final List<ICoyoteTracker> trackers;
    private final DelayedTaskService delayedTaskService;

    public Tracker(Context context, List<ICoyoteTracker> trackers, DelayedTaskService delayedTaskService) {
        this.context = context;
        // The list is copied, so later changes to the caller's list do not alter the set of
        // trackers called. A null list throws here.
        this.trackers = new ArrayList<>(trackers);
        this.delayedTaskService = delayedTaskService;
        // Each new Tracker replaces the static one. Code already holding an older Tracker keeps
        // dispatching to that older list.
        instance = this;
    }

    public static Tracker getInstance() {
        return instance;
    }

    /**
     * Returns the same object as getInstance, typed as the interface.
     */
    public static ICoyoteTracker getTracker() {
        return instance;
    }

    /**
     * Returns whatever the repository holds for Tracker.class, not the static instance.
     */
    public static ICoyoteTracker fromRepository(ServiceRepository repository) {
        return repository.get(Tracker.class);
    }

    @Override
    public void reset() {
        // The trackers are called in list order, the same order used in every method below.
        for (ICoyoteTracker tracker : trackers) {
            tracker.reset();
        }
    }

    @Override
    public void setSigninInfo(SigninInfo infoUser) {
        for (ICoyoteTracker tracker : trackers) {
            tracker.setSigninInfo(infoUser);
        }
    }

    @Override
    public void trackActivityEvent(TrackingActivityEnum activity, ActivityEvent event) {
        for (ICoyoteTracker tracker : trackers) {
            tracker.trackActivityEvent(activity, event);
        }
    }

    /**
     * Same as trackActivityEvent.
     */
    public void trackActivity(TrackingActivityEnum activity, ActivityEvent event) {
        trackActivityEvent(activity, event);
    }

    @Override
    public void trackStartJob(TrackingJobEnum job) {
        for (ICoyoteTracker tracker : trackers) {
            tracker.trackStartJob(job);
        }
    }

    @Override
    public void trackStartJob(TrackingJobEnum job, Bundle args) {
        for (ICoyoteTracker tracker : trackers) {
            tracker.trackStartJob(job, args);
        }
    }

    /**
     * Same as trackStartJob(job).
     */
    public void startJob(TrackingJobEnum job) {
        trackStartJob(job);
    }

    /**
     * Same as trackStartJob(job, args).
     */
    public void trackJob(TrackingJobEnum job, Bundle args) {
        trackStartJob(job, args);
    }

    @Override
    public void trackEndJob(TrackingJobEnum job) {
        for (ICoyoteTracker tracker : trackers) {
            tracker.trackEndJob(job);
        }
    }

    /**
     * Same as trackEndJob.
     */
    public void endJob(TrackingJobEnum job) {
        trackEndJob(job);
    }

    /**
     * Same as trackEndJob.
     */
    public void trackJobEnd(TrackingJobEnum job) {
        trackEndJob(job);
    }

    @Override
    public void trackJobError(TrackingJobEnum job, TrackingErrorEnum error, Bundle args) {
        for (ICoyoteTracker tracker : trackers) {
            tracker.trackJobError(job, error, args);
        }
    }

    @Override
    public void trackJobEvent(TrackingJobEnum job, TrackingEventEnum event, Bundle args) {
        for (ICoyoteTracker tracker : trackers) {
            tracker.trackJobEvent(job, event, args);
        }
    }

    @Override
    public void trackError(TrackingErrorEnum error) {
        for (ICoyoteTracker tracker : trackers) {
            tracker.trackError(error);
        }
    }

    @Override
    public void trackError(TrackingErrorEnum error, Bundle args) {
        for (ICoyoteTracker tracker : trackers) {
            tracker.trackError(error, args);
        }
    }

    @Override
    public void trackEvent(TrackingEventEnum event) {
        for (ICoyoteTracker tracker : trackers) {
            tracker.trackEvent(event);
        }
    }

    @Override
    public void trackEvent(TrackingEventEnum event, Bundle args) {
        for (ICoyoteTracker tracker : trackers) {
            tracker.trackEvent(event, args);
        }
    }

    /**
     * Despite its name, this goes to each tracker's trackEvent(event, params). Adapter-based
     * trackers then turn a null params into an empty Bundle before their own trackEventWithParams
     * runs.
     */
    public void trackEventWithParams(TrackingEventEnum event, Bundle params) {
        trackEvent(event, params);
    }

    @Override
    public void setProperty(String tag, Object value) {
        for (ICoyoteTracker tracker : trackers) {
            tracker.setProperty(tag, value);
        }
    }

    @Override
    public void trackMessage(String message) {
        for (ICoyoteTracker tracker : trackers) {
            tracker.trackMessage(message);
        }
    }

    @Override
    public void setApplicationInfos(Map<TrackingApplicationInfoEnum, Object> infoMap) {
        // The whole map, nulls included, goes to each tracker. Adapter-based trackers split it by
        // entry and skip null values themselves.
        for (ICoyoteTracker tracker : trackers) {
            tracker.setApplicationInfos(infoMap);
        }
    }

    @Override
    public void setApplicationInfo(TrackingApplicationInfoEnum type, Object value) {
        // A null value is passed on as is. Whether it is dropped is up to each tracker.
        for (ICoyoteTracker tracker : trackers) {
            tracker.setApplicationInfo(type, value);
        }
    }

    public void trackApplicationInfo(TrackingApplicationInfoEnum type, Object value) {
        setApplicationInfo(type, value);
    }
}
