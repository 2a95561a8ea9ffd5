/*
 * Mirrors the overspeed display state as an OverspeedState and pushes it to registered listeners.
 * It adds itself as a display listener once the service binding provider hands it a service. Both
 * display callbacks run the same mapping, store the result and notify every listener, even when
 * the state has not changed.
 */
package overspeed

import app.overspeed.OverspeedStateSource
import com.fenlerix.android.configuration.ServiceBindingProvider
import com.fenlerix.coyote.model.overspeed.OverspeedState
import com.fenlerix.library.common.listener.overspeed.OverspeedDisplayListener
import com.fenlerix.library.common.model.overspeed.OverspeedDisplayModel

class OverspeedStateHolder(
    notificationGenerator: ServiceBindingProvider
): OverspeedStateSource, OverspeedDisplayListener {

    private val listeners = ArrayList<OverspeedStateSource.OverspeedStateListener>()
    private var state = OverspeedState.UNKNOWN

    init {
        notificationGenerator.addServiceListener { it.addOverspeedDisplayListener(this) }
    }

    override fun addListener(listener: OverspeedStateSource.OverspeedStateListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
            // A new listener receives the current state at once, which is UNKNOWN until the first
            // display update; a duplicate add is ignored and triggers no callback.
            listener.onOverspeedStateChanged(state)
        }
    }

    override fun removeListener(listener: OverspeedStateSource.OverspeedStateListener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    override fun onOverspeedDisplayChanged(model: OverspeedDisplayModel) {
        state = when (model.state) {
            OverspeedDisplayModel.OverspeedDisplayState.CLOSE -> OverspeedState.CLOSE
            OverspeedDisplayModel.OverspeedDisplayState.NONE -> OverspeedState.NONE
            OverspeedDisplayModel.OverspeedDisplayState.OVERSPEED -> OverspeedState.OVERSPEED
            OverspeedDisplayModel.OverspeedDisplayState.OVERSPEED_TUTOR_FULL -> OverspeedState.OVERSPEED_TUTOR_FULL
            OverspeedDisplayModel.OverspeedDisplayState.OVERSPEED_TUTOR_ONLY -> OverspeedState.OVERSPEED_TUTOR_ONLY
            else -> OverspeedState.UNKNOWN
        }

        listeners.forEach { it.onOverspeedStateChanged(state) }
    }

    override fun onCurrentOverspeedDisplay(model: OverspeedDisplayModel) {
        onOverspeedDisplayChanged(model)
    }
}
