/*
 * Error consumer for the StatusLiveData state subscription. It casts each item to Throwable and
 * logs it as a warning.
 */
package livedata;

import log.LogDelegate;

import io.reactivex.functions.Consumer;

public final class StatusErrorLogger implements Consumer {
   public static final StatusErrorLogger INSTANCE = new StatusErrorLogger();

   private StatusErrorLogger() {
   }

   @Override
   public final void accept(Object value) {
      // The cast assumes only Throwables arrive, as in an RxJava error consumer.
      Throwable error = (Throwable)value;
      int logTag = StatusLiveData.LOG_TAG;
      LogDelegate.INSTANCE.logWarning("error", error);
   }
}
