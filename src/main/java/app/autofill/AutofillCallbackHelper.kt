/*
 * Exposes one shared AutofillCallback object that a session's AutofillManager registers or
 * unregisters; its event handler only defers to the base implementation.
 */
package app.autofill

import android.view.View
import android.view.autofill.AutofillManager

object AutofillCallbackHelper: AutofillManager.AutofillCallback() {

    fun registerWith(autofill: AutofillSession) = autofill
        .autofillManager
        .registerCallback(this)

    fun unregisterFrom(autofill: AutofillSession) = autofill
        .autofillManager
        .unregisterCallback(this)

    override fun onAutofillEvent(view: View, virtualId: Int, event: Int) {
        super.onAutofillEvent(view, virtualId, event)
    }

}
