package com.fenlerix.android.automotive.androidauto.data.engine

import androidx.car.app.CarContext
import androidx.car.app.ScreenManager

import com.fenlerix.android.automotive.androidauto.data.AndroidAutoController
import com.fenlerix.android.automotive.androidauto.ui.block.EngineErrorMessageScreen
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineLifecycleObservable
import com.fenlerix.coyote.maps.services.listeners.MapEngineInitListenerAdapter

import io.reactivex.android.schedulers.AndroidSchedulers

import org.koin.core.component.KoinApiExtension

/**
 * This class handle the creation of the AndroidAuto the screen which is showed when an engine error occurs.
 */
class AndroidAutoEngineLifecycleErrorHandler(private val carContext: CarContext, private val lifecycleObservable: MapEngineLifecycleObservable) : MapEngineInitListenerAdapter(), AndroidAutoController {

    /**
     * The handler is passed in only so its carContext can build the error screen.
     */
    companion object {
        /**
         * Display the engine error screen. This action should be done on the main thread.
         */
        fun showEngineErrorScreen(screenManager: ScreenManager, engineErrorObserver : AndroidAutoEngineLifecycleErrorHandler, engineError : MapEngineError?) {
            // Must run on the main thread; onEngineError already posts this call there.
            screenManager.push(EngineErrorMessageScreen(engineErrorObserver.carContext, engineError))
        }
    }

    override fun destroy() {
        lifecycleObservable.removeInitListener(this)
    }

    /**
     * Every instance registers itself when it is built; destroy is the only place that unregisters
     * it.
     */
    init {
        lifecycleObservable.addInitListener(this)
    }

    @KoinApiExtension
    override fun onEngineError(engineError: MapEngineError?) {
        // The car service is looked up on the calling thread, and only the screen change is posted
        // to the main thread. A null engineError goes to the screen unchanged.
        val screenManager = carContext.getCarService(ScreenManager::class.java)
        // The screen transition should be done on main thread
        AndroidSchedulers.mainThread().scheduleDirect { showEngineErrorScreen(screenManager, this, engineError) }
    }
}
