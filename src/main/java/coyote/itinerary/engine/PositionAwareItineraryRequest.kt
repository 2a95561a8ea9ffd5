package coyote.itinerary.engine

import app.navigation.state.Session2
import app.position.tracking.PositionListener
import app.positioning.source.PositionSource
import app.positioning.source.PositionSourceFactory

class PositionAwareItineraryRequest(
    private val delegate: Session2,
    positionProviderFactory: PositionSourceFactory
) : Session2 {

    /**
     * The source is created along with the request, and its callback is what stops position
     * updates.
     */
    private val positionProvider: PositionSource = positionProviderFactory.createSource { stopPositionsRefresh() }

    // Invoked by the position provider: ends the request and stops position updates.
    private fun stopPositionsRefresh() {
        delegate.destroy()
        (positionProvider as PositionListener).unregister()
    }

    /**
     * Cancel only forwards to the delegate: the position source stays registered, as its callback
     * still destroys the delegate. Destroy also unregisters the position source.
     */
    override fun cancel() {
        delegate.cancel()
    }

    override fun destroy() {
        delegate.destroy()
        (positionProvider as PositionListener).unregister()
    }
}
