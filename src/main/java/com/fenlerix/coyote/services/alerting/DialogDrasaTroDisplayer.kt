/*
 * Dialog displayer that is driven only by show and dismiss calls.
 */
package com.fenlerix.coyote.services.alerting

interface DialogDrasaTroDisplayer {
    fun show()
    fun dismiss()
}
