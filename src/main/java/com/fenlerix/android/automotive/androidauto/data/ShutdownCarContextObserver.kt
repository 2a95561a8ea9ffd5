/*
 * Finishes the car app once the provider's shutdown signal completes, until destroy cancels that
 * subscription.
 */
package com.fenlerix.android.automotive.androidauto.data

import androidx.car.app.CarContext
import app.signals.SignalProvider
import io.reactivex.internal.observers.CallbackCompletableObserver

class ShutdownCarContextObserver(private val carContext: CarContext, shutdownDispatcherService: SignalProvider) : Destroyable {

    private val shutdownObserver: CallbackCompletableObserver

    init {
        val signal = shutdownDispatcherService.getSignal()
        val observer = CallbackCompletableObserver {
            // Du moment qu'on a reçu l'évement de Shutdown, on peut finir le car context
            carContext.finishCarApp()
        }
        // Subscribes in the constructor, so completion is watched from construction onward.
        signal.subscribe(observer)
        shutdownObserver = observer
    }

    override fun destroy() {
        // After disposal, a later shutdown signal no longer finishes the car app.
        shutdownObserver.dispose()
    }
}
