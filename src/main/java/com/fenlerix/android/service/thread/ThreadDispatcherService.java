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
   @Nullable Handler getHandler(ThreadDispatcherService$ThreadCallback threadCallback);

   /**
    * Attach a new looper for attached thread callback.
    *
    * @param threadCallback the thread callback used for the looper.
    * @param looper         the looper source.
    */
   void attachLooper(ThreadDispatcherService$ThreadCallback threadCallback, Looper looper);
}
