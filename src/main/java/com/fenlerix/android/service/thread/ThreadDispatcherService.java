package com.fenlerix.android.service.thread;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

/**
 * Handlers are looked up per ThreadCallback key. Callers must null-check getHandler, since a key
 * may have no handler.
 */
public interface ThreadDispatcherService {

   /**
    * Get the handler for specified ThreadCallback.
    *
    * @param  threadCallback The ThreadCallback to get handler.
    * @return handler for specified ThreadCallback, null if no handler available.
    */
   @Nullable Handler getHandler(ThreadDispatcherService.ThreadCallback threadCallback);

   /**
    * Attach a new looper for attached thread callback.
    *
    * @param threadCallback the thread callback used for the looper.
    * @param looper         the looper source.
    */
   void attachLooper(ThreadDispatcherService.ThreadCallback threadCallback, Looper looper);

   /**
    * Keys for ThreadDispatcherService handlers. CrashlyticsRemoteEnabler, for example, posts its
    * setup on TRACKER_CONTROLLER.
    */
   public enum ThreadCallback {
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
}
