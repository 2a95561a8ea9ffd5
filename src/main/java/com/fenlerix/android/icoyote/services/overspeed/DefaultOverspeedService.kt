/*
 * Relays the engine's overspeed display to OverspeedService listeners. Once bound, the engine
 * calls back into this object. Both display callbacks map the display state onto OverspeedState,
 * store it in state, and then push it to each registered listener. Because the state is stored, a
 * listener added late gets the latest value at once, or UNKNOWN if no display callback has arrived
 * yet.
 */
package com.fenlerix.android.icoyote.services.overspeed

import asset.copy.ScoutSourceProvider
import com.fenlerix.android.app.ValriLin
import com.fenlerix.coyote.model.overspeed.OverspeedState
import com.fenlerix.coyote.services.overspeed.OverspeedService
import com.fenlerix.library.common.listener.overspeed.OverspeedDisplayListener
import com.fenlerix.library.common.model.overspeed.OverspeedDisplayModel

class DefaultOverspeedService : OverspeedService,
    OverspeedDisplayListener, ScoutSourceProvider.ServiceBindingListener<ValriLin> {

    /**
     * A listener already in the list is ignored, so it is never registered or notified twice. A
     * new listener is sent the current state right away.
     */
    override fun addListener(listener: OverspeedService.OverspeedServiceListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)

            listener.onOverspeedStateChanged(state)
        }
    }

    private val listeners : MutableList<OverspeedService.OverspeedServiceListener> = mutableListOf()
    /**
     * Holds the last mapped state. It is UNKNOWN until the first display callback arrives.
     */
    private var state : OverspeedState = OverspeedState.UNKNOWN

    /**
     * Once the engine is bound, its overspeed display reaches this service.
     */
    override fun onServiceBound(service: ValriLin) {
        service.addOverspeedDisplayListener(this)
    }

    /**
     * Removing a listener that was never added does nothing.
     */
    override fun removeListener(listener: OverspeedService.OverspeedServiceListener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    override fun onCurrentOverspeedDisplay(model: OverspeedDisplayModel) {
        // Each display state maps to the OverspeedState of the same name, and any value not listed
        // here becomes UNKNOWN.
        state = when (model.state) {
            OverspeedDisplayModel.OverspeedDisplayState.NONE -> {
                OverspeedState.NONE
            }
            OverspeedDisplayModel.OverspeedDisplayState.CLOSE -> {
                OverspeedState.CLOSE
            }
            OverspeedDisplayModel.OverspeedDisplayState.OVERSPEED_TUTOR_ONLY -> {
                OverspeedState.OVERSPEED_TUTOR_ONLY
            }
            OverspeedDisplayModel.OverspeedDisplayState.OVERSPEED -> {
                OverspeedState.OVERSPEED
            }
            OverspeedDisplayModel.OverspeedDisplayState.OVERSPEED_TUTOR_FULL -> {
                OverspeedState.OVERSPEED_TUTOR_FULL
            }
            else -> {
                OverspeedState.UNKNOWN
            }
        }
        // Listeners are told even when the state has not changed, so two NONE callbacks in a row
        // reach each listener twice.
        listeners.forEach {
            it.onOverspeedStateChanged(state)
        }
    }

    /**
     * The mapping is the same as in onCurrentOverspeedDisplay, so the current display and a change
     * to it leave the same state.
     */
    override fun onOverspeedDisplayChanged(model: OverspeedDisplayModel) {
        state = when (model.state) {
            OverspeedDisplayModel.OverspeedDisplayState.NONE -> {
                OverspeedState.NONE
            }
            OverspeedDisplayModel.OverspeedDisplayState.CLOSE -> {
                OverspeedState.CLOSE
            }
            OverspeedDisplayModel.OverspeedDisplayState.OVERSPEED_TUTOR_ONLY -> {
                OverspeedState.OVERSPEED_TUTOR_ONLY
            }
            OverspeedDisplayModel.OverspeedDisplayState.OVERSPEED -> {
                OverspeedState.OVERSPEED
            }
            OverspeedDisplayModel.OverspeedDisplayState.OVERSPEED_TUTOR_FULL -> {
                OverspeedState.OVERSPEED_TUTOR_FULL
            }
            else -> {
                OverspeedState.UNKNOWN
            }
        }
        listeners.forEach {
            it.onOverspeedStateChanged(state)
        }
    }

}
