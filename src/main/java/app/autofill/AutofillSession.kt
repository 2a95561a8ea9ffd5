/*
 * Binds a host view to the system AutofillManager, throwing at construction if it is absent, and
 * marks the view important for autofill.
 */
package app.autofill

import android.view.View
import android.view.autofill.AutofillManager

class AutofillSession(
    val hostView: View,
    val fieldMap: AutofillFieldMap
): AutofillHost {

    val autofillManager = checkNotNull(hostView.context.getSystemService(AutofillManager::class.java)) {
        "Autofill service could not be located."
    }

    init {
        hostView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
    }

}
