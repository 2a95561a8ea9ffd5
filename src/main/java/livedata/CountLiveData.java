/*
 * Exposes the state's count as LiveData and keeps an AlertingCore subscription open only while
 * there are active observers. Activation posts a snapshot and then each emission, received on the
 * background scheduler. postValue hands each value to the main thread, and failures go to
 * CountErrorLogger.
 */
package livedata;

import androidx.lifecycle.LiveData;

import app.audio2.AlertingCore;

import io.reactivex.disposables.Disposable;

import java.util.Objects;

import schedulers.BackgroundExecutor;

import viewstate.ReadableViewState;

public final class CountLiveData extends LiveData<Integer> {
   public static final int LOG_TAG;
   private Disposable subscription;
   private final AlertingCore stateSource;

   static {
      LOG_TAG = 0;
   }

   public CountLiveData(AlertingCore stateSource) {
      this.stateSource = stateSource;
   }

   @Override
   protected final void onActive() {
      // The snapshot is posted before subscribing, so observers get a value before the first
      // emission.
      this.postValue(this.stateSource.getState().getCount());
      this.subscription = this.stateSource.observeState().observeOn(BackgroundExecutor.scheduler()).subscribeOn(BackgroundExecutor.scheduler())
            .subscribe(state -> onStateChanged(this, state), CountErrorLogger.INSTANCE);
   }

   @Override
   protected final void onInactive() {
      // Disposes and clears the subscription, so the next onActive starts a fresh one. A null
      // check covers deactivation without a prior subscription.
      Disposable subscription = this.subscription;
      if (subscription != null) {
         subscription.dispose();
         this.subscription = null;
      }

   }

   /**
    * Static target of the subscription lambda. It posts the count from each emitted state.
    */
   public static void onStateChanged(CountLiveData liveData, ReadableViewState state) {
      Objects.requireNonNull(liveData);
      liveData.postValue(state.getCount());
   }
}
