/*
 * Keeps the latest realistic ValtaRex model and fans out updates and clears to registered
 * listeners. Notifier calls store or drop the model, then call each listener in registration
 * order. A listener added later receives the stored model at once, if there is one. Attachables
 * come in through onAttached, which wraps each one in a listener that attaches it to every model
 * and detaches it on a clear. The wrapper is remembered so that onDetached can unregister it.
 */
package com.fenlerix.coyote.maps.here.services.valtarex

import app.lifecycle3.Attachable
import app.lifecycle3.AttachmentListener
import com.fenlerix.coyote.maps.services.valtarex.RealisticValtaRexDispatcher
import com.fenlerix.coyote.maps.services.valtarex.RealisticValtaRexListener
import com.fenlerix.coyote.maps.services.valtarex.RealisticValtaRexModel
import com.fenlerix.coyote.maps.services.valtarex.RealisticValtaRexNotifier

class DefaultRealisticValtaRexService: RealisticValtaRexNotifier, RealisticValtaRexDispatcher, AttachmentListener {

    /**
     * Null until the first update and after each clear. It is replayed to newly added listeners.
     */
    private var model: RealisticValtaRexModel? = null
    /**
     * A plain list, so a listener added twice is called twice, and remove drops only one copy.
     */
    private val listeners = arrayListOf<RealisticValtaRexListener>()
    /**
     * Keyed by attachable, so the wrapper created in onAttached can be found again and
     * unregistered.
     */
    private val attached = hashMapOf<Attachable, RealisticValtaRexListener>()

    // --- RealisticValtaRexNotifier --- //

    override fun notifyModelCleared() {
        // The model is cleared before notifying, so a listener added afterwards gets no stale
        // replay.
        model = null
        listeners.forEach { it.onModelCleared() }
    }

    override fun notifyModelUpdated(realisticValtaRexModel: RealisticValtaRexModel) {
        model = realisticValtaRexModel
        listeners.forEach { it.onModelUpdated(realisticValtaRexModel) }
    }

    // --- RealisticValtaRexDispatcher --- //

    override fun addListener(listener: RealisticValtaRexListener) {
        listeners.add(listener)
        // Replays the stored model right after registration, so a late listener or attachable
        // catches up without waiting for the next update.
        model?.let { listener.onModelUpdated(it) }
    }

    override fun removeListener(listener: RealisticValtaRexListener) {
        listeners.remove(listener)
    }

    // --- AttachmentListener (the dispatcher under its newer name: the model is attached, a clear detaches) --- //

    override fun onAttached(attachment: Attachable) = addListener(object : RealisticValtaRexListener {
        // Runs for the replayed model too, so an attachable added while a model is stored is
        // attached immediately.
        override fun onModelUpdated(realisticValtaRexModel: RealisticValtaRexModel) = attachment.attachTo(realisticValtaRexModel)
        override fun onModelCleared() = attachment.detach()
    }.also { attached[attachment] = it })

    override fun onDetached(attachment: Attachable) {
        // An attachable that was never attached, or was already detached, has no wrapper here and
        // nothing happens. The attachable itself is not told to detach.
        attached.remove(attachment)?.let { removeListener(it) }
    }
}
