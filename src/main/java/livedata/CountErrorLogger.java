/*
 * Error consumer for the CountLiveData state subscription. It casts each item to Throwable and
 * logs it as a warning.
 */
package livedata;

import log.LogDelegate;

import io.reactivex.functions.Consumer;

public final class CountErrorLogger implements Consumer {
   public static final CountErrorLogger INSTANCE = new CountErrorLogger();

   private CountErrorLogger() {
   }

   @Override
   public final void accept(Object value) {
      // The cast assumes only Throwables arrive, as in an RxJava error consumer.
      Throwable error = (Throwable)value;
      int logTag = CountLiveData.LOG_TAG;
      LogDelegate.INSTANCE.logWarning("error", error);
   }
}
