/*
 * Fans each TrackingService call out to registered listeners on a background scheduler, and keeps
 * a running total of elapsed seconds in a private preferences file. The constructor records itself
 * as the static instance, loads the saved total, marks the current time and schedules
 * saveTotalTime five minutes later.
 */
package com.fenlerix.android.tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.fenlerix.library.common.model.settings.SigninInfo;

import io.reactivex.internal.operators.single.SingleCreate;

import java.util.ArrayList;

import asset.copy.Consumer;
import schedulers.BackgroundExecutor;
import app.measure.Duration2;
import app.preferences2.SharedPreferencesStore;
import app.concurrent.scheduling.TaskScheduler;

/**
 * Tracking service proxy forwarding tracking calls to its listeners.
 */
public final class TrackingManager implements TrackingService {

    private static TrackingManager instance;

    /**
     * Guarded by synchronizing on the list itself, both in addListener and in the dispatch task.
     */
    private final ArrayList<TrackingService> listeners;
    private long lastResumeTime;
    private int totalTime;

    public TrackingManager(Context context, TaskScheduler scheduler) {
        listeners = new ArrayList<>();

        instance = this;
        Context appContext = context.getApplicationContext();
        // blockingGet makes the constructor wait until the preferences are loaded on the
        // background scheduler, so totalTime is read from a ready store.
        SharedPreferences preferences = new SingleCreate<SharedPreferences>(
                emitter -> emitter.onSuccess(appContext.getSharedPreferences("trackerPref", Context.MODE_PRIVATE)))
                .subscribeOn(BackgroundExecutor.scheduler()).blockingGet();
        SharedPreferencesStore store = new SharedPreferencesStore(preferences);
        totalTime = store.getInt("totalTime", 0);
        lastResumeTime = System.currentTimeMillis();
        Duration2 duration = Duration2.ofMinutes(5L);
        scheduler.scheduleDelayed(() -> saveTotalTime(this, store), duration);
    }


    public static void saveTotalTime(TrackingManager thiz, SharedPreferencesStore store) {
        long resumeTime = System.currentTimeMillis();
        // Counts whole seconds since the last mark, and integer division drops the remainder. For
        // example, 300,500 ms elapsed adds 300, and the 500 ms are lost because lastResumeTime
        // moves to now.
        long userSessionTime = (resumeTime - thiz.lastResumeTime) / 1000L;
        thiz.totalTime += userSessionTime;
        thiz.lastResumeTime = resumeTime;
        store.put("totalTime", thiz.totalTime);
    }

    /**
     * Returns the most recently constructed manager, or null if none has been built yet.
     */
    public static TrackingService getInstance() {
        return instance;
    }

    private void dispatchToListeners(final Consumer<TrackingService> consumer) {
        BackgroundExecutor.scheduler().scheduleDirect(new Runnable() {
            @Override
            public final void run() {
                ArrayList<TrackingService> snapshot;
                synchronized (TrackingManager.this.listeners) {
                    // Copying under the lock lets the listeners run outside it, so addListener is
                    // not held up meanwhile. A listener added after the copy is reached only by
                    // later dispatches.
                    snapshot = new ArrayList<>(TrackingManager.this.listeners);
                }
                for (TrackingService listener : snapshot) {
                    consumer.execute(listener);
                }
            }
        });
    }


    @Override
    public final void setSigninInfo(SigninInfo info) {
        this.dispatchToListeners(trackingService -> trackingService.setSigninInfo(info));
    }


    @Override
    public final void trackEvent(TrackingEventEnum eventCode) {
        this.dispatchToListeners(trackingService -> trackingService.trackEvent(eventCode));
    }


    @Override
    public final void flush() {
        this.dispatchToListeners(TrackingService::flush);
    }



    @Override
    public final void trackEventWithParams(TrackingEventEnum eventCode, Bundle params) {
        this.dispatchToListeners(trackingService -> trackingService.trackEventWithParams(eventCode, params));
    }


    @Override
    public final void setApplicationInfo(TrackingApplicationInfoEnum eventCode, Object value) {
        this.dispatchToListeners(trackingService -> trackingService.setApplicationInfo(eventCode, value));
    }

    public final void addListener(TrackingService trackingService) {
        synchronized (this.listeners) {
            // There is no duplicate check, so a service added twice receives every call twice.
            this.listeners.add(trackingService);
        }
    }
}
