/*
 * Error consumer for the ModeLiveData state subscription. It casts each item to Throwable and logs
 * it as a warning.
 */
package livedata;

import log.LogDelegate;

import io.reactivex.functions.Consumer;

public final class ModeErrorLogger implements Consumer {
   public static final ModeErrorLogger INSTANCE = new ModeErrorLogger();

   private ModeErrorLogger() {
   }

   @Override
   public final void accept(Object value) {
      // The cast assumes only Throwables arrive, as in an RxJava error consumer.
      Throwable error = (Throwable)value;
      int logTag = ModeLiveData.LOG_TAG;
      LogDelegate.INSTANCE.logWarning("error", error);
   }
}
