/*
 * Service whose only operation switches its display on or off through setEnabled.
 */
package com.fenlerix.coyote.services.alerting

interface PopupDrasaTroDisplayService {
    fun setEnabled(enable: Boolean)
}
