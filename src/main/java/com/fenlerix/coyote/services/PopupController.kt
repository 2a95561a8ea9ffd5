package com.fenlerix.coyote.services

import com.fenlerix.utils.VoidAction

/**
 * Listeners are registered per popup id; dismissAllPopups sends the dismiss event to every
 * listener, whatever its id.
 */
interface PopupController {

    /**
     * @param popupId id to connect event emitter to listener
     */
    fun setPopupListener(popupId: String, listener: VoidAction)

    /**
     * @param popupId id to connect event emitter to listener
     */
    fun addPopupListener(popupId: String, listener: VoidAction)

    /**
     * @param popupId id to disconnect event emitter to listener
     */
    fun removePopupListener(popupId: String, listener: VoidAction)

    /**
     * Dispatch to all listener a dismiss event
     */
    fun dismissAllPopups()
}
