/*
 * Keeps an AlertingCore state subscription open only while the LiveData has active observers. It
 * posts a snapshot on activation and then each emission received on the background scheduler.
 * postValue hands each value to the main thread, and subscription failures go to FlagErrorLogger.
 */
package livedata;

import androidx.lifecycle.LiveData;

import app.audio2.AlertingCore;

import io.reactivex.disposables.Disposable;

import java.util.Objects;

import schedulers.BackgroundExecutor;

import viewstate.ReadableViewState;

/**
 * Publishes the negation of the state's enabled flag, so it holds true while the state is not
 * enabled.
 */
public final class FlagLiveData extends LiveData<Boolean> {
   public static final int LOG_TAG;
   private Disposable subscription;
   private final AlertingCore stateSource;

   static {
      LOG_TAG = 0;
   }

   public FlagLiveData(AlertingCore stateSource) {
      this.stateSource = stateSource;
   }

   @Override
   protected final void onActive() {
      // The snapshot is posted before subscribing, so observers see a value before the first
      // emission.
      this.postValue(!this.stateSource.getState().isEnabled());
      this.subscription = this.stateSource.observeState().observeOn(BackgroundExecutor.scheduler()).subscribeOn(BackgroundExecutor.scheduler())
            .subscribe(state -> onStateChanged(this, state), FlagErrorLogger.INSTANCE);
   }

   @Override
   protected final void onInactive() {
      // Disposes and clears the subscription, so each activation opens exactly one new one.
      Disposable subscription = this.subscription;
      if (subscription != null) {
         subscription.dispose();
         this.subscription = null;
      }

   }

   /**
    * Static target of the subscription lambda. It applies the same negation as the snapshot.
    */
   public static void onStateChanged(FlagLiveData liveData, ReadableViewState state) {
      Objects.requireNonNull(liveData);
      liveData.postValue(!state.isEnabled());
   }
}
