/*
 * Shows map engine errors on the car display. The constructor attaches to the MapController, and
 * each reported error pushes an EngineErrorMessageScreen. destroy detaches it again, so errors
 * keep arriving until destroy is called.
 */
package app.auto.alert

import androidx.car.app.CarContext
import androidx.car.app.ScreenManager
import app.map.core.MapController
import com.fenlerix.android.automotive.androidauto.data.Destroyable
import com.fenlerix.android.automotive.androidauto.ui.block.EngineErrorMessageScreen
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError
import services.BaseService
import tasks.TaskRunner

class EngineErrorPresenter(
    private val carContext: CarContext,
    private val mapEngineLifecycleObservable: MapController
) :
    BaseService(), Destroyable {

    init {
        mapEngineLifecycleObservable.attach(this)
    }

    override fun onMapEngineError(error: MapEngineError) {
        carContext.getCarService(ScreenManager::class.java).let { screenManager ->
            TaskRunner.get().post {
                screenManager.push(
                    EngineErrorMessageScreen(carContext, error)
                )
            }
        }
    }

    override fun destroy() {
        mapEngineLifecycleObservable.detach(this)
    }
}
