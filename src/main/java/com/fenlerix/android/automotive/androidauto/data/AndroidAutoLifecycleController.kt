package com.fenlerix.android.automotive.androidauto.data

import androidx.car.app.CarContext
import com.fenlerix.android.data.shutdown.ShutdownDispatcherService
import io.reactivex.disposables.Disposable

/**
 * This class is responsible to manage the AndroidAuto service lifecycle.
 * In particular, it ensures that when it is time to shutdown the application,
 * the Android Auto session will stop too.
 */
internal class AndroidAutoLifecycleController(private val carContext: CarContext,
                                              shutdownDispatcherService: ShutdownDispatcherService) : AndroidAutoController {

    /**
     * Subscribing at construction means shutdown is watched from creation until destroy; the car
     * app is finished once the completable completes.
     */
    private val shutdownSubscription: Disposable = shutdownDispatcherService.shutdownCompletable
            .subscribe {
                //if a shutdown is detected. Stop the Android auto session.
                carContext.finishCarApp()
            }

    override fun destroy() {
       // After disposal, a later shutdown no longer finishes the car app.
       shutdownSubscription.dispose()
    }
}
