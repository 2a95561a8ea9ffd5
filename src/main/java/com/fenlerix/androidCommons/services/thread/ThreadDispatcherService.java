package com.fenlerix.androidCommons.services.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands out a Handler per ThreadCallback key; registerLooper binds a key to the Looper that will
 * run its work.
 */
public interface ThreadDispatcherService {
    /**
     * Constants are only lookup keys for getHandler and registerLooper; the enum itself starts no
     * thread.
     */
    enum ThreadCallback {
       MAIN_THREAD,
       SERVICE_THREAD,
       SOUND_THREAD,
       OVERSPEED_THREAD,
       TMC_THREAD,
       DAY_NIGHT_MODE_THREAD,
       CONFIRMATION_CONTROLLER,
       DECLARATION_CONTROLLER,
       AVOID_ROAD_CLOSURE_CONTROLLER,
       DROWSINESS_MESSAGE_CONTROLLER,
       COYOTE_LOGGER,
       SPEED_PANEL_CONTROLLER,
       TRACKER_CONTROLLER,
       FORECAST_UPDATE,
       BACKGROUND_CONTROLLER,
       DRIVING_MODE_CONTROLLER,
       COUCHBASE_STAT_CONTROLLER,
       COUCHBASE_SETTINGS_CONTROLLER,
       ETA_CONTROLLER,
       UNITTEST_THREAD,
       AUTOMATIC_SHUTDOWN_THREAD,
       USER_INACTIVITY_THREAD
    }

    /**
     * Returns the handler relative to the ThreadCallback requested
     *
     * @return The handler
     */
    Handler getHandler(ThreadCallback threadCallback);

    /**
     * Register a new ThreadCallback defined by the selected looper
     *
     * @param threadCallback The ThreadCallback
     * @param looper         The looper of the ThreadCallback
     */
    void registerLooper(ThreadCallback threadCallback, Looper looper);

}
