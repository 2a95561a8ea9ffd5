/*
 * Error consumer for the FlagLiveData state subscription. It casts each item to Throwable and logs
 * it as a warning.
 */
package livedata;

import log.LogDelegate;

import io.reactivex.functions.Consumer;

public final class FlagErrorLogger implements Consumer {
   public static final FlagErrorLogger INSTANCE = new FlagErrorLogger();

   private FlagErrorLogger() {
   }

   @Override
   public final void accept(Object value) {
      // The cast assumes only Throwables arrive, as in an RxJava error consumer.
      Throwable error = (Throwable)value;
      int logTag = FlagLiveData.LOG_TAG;
      LogDelegate.INSTANCE.logWarning("error", error);
   }
}
