/*
 * Keeps an AlertingCore state subscription open only while the LiveData has active observers.
 * postValue moves values from the background scheduler to the main thread, and subscription
 * failures go to StatusErrorLogger. The subscription is disposed and cleared when observers leave.
 */
package livedata;

import androidx.lifecycle.LiveData;

import app.audio2.AlertingCore;

import io.reactivex.disposables.Disposable;

import java.util.Objects;

import schedulers.BackgroundExecutor;

import viewstate.ReadableViewState;

/**
 * Publishes the state's level unchanged, both from the snapshot and on every state emission.
 */
public final class StatusLiveData extends LiveData<Integer> {
   public static final int LOG_TAG;
   private Disposable subscription;
   private final AlertingCore stateSource;

   static {
      LOG_TAG = 0;
   }

   public StatusLiveData(AlertingCore stateSource) {
      this.stateSource = stateSource;
   }

   @Override
   protected final void onActive() {
      // This class subscribes before posting the snapshot. An early emission and the snapshot can
      // therefore both be pending, and postValue dispatches only the most recent one.
      this.subscription = this.stateSource.observeState().observeOn(BackgroundExecutor.scheduler()).subscribeOn(BackgroundExecutor.scheduler())
            .subscribe(state -> onStateChanged(this, state), StatusErrorLogger.INSTANCE);
      this.postValue(this.stateSource.getState().getLevel());
   }

   @Override
   protected final void onInactive() {
      Disposable subscription = this.subscription;
      if (subscription != null) {
         subscription.dispose();
         this.subscription = null;
      }

   }

   /**
    * Static target of the subscription lambda. It posts each emitted level.
    */
   public static void onStateChanged(StatusLiveData liveData, ReadableViewState state) {
      Objects.requireNonNull(liveData);
      liveData.postValue(state.getLevel());
   }
}
