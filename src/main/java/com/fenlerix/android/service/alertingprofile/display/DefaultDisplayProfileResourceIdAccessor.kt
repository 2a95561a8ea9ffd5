/*
 * Implements DisplayProfileResourceIdAccessor as a singleton that declares no members of its own.
 */
package com.fenlerix.android.service.alertingprofile.display

import com.fenlerix.coyote.services.alertingprofile.display.DisplayProfileResourceIdAccessor

object DefaultDisplayProfileResourceIdAccessor : DisplayProfileResourceIdAccessor {
}
