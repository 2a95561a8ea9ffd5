/*
 * Singleton implementation of ConfirmationProfileResourceIdAccessor that adds nothing and relies
 * only on the interface's own members.
 */
package com.fenlerix.android.service.alertingprofile.confirmation

import com.fenlerix.coyote.services.alertingprofile.confirmation.ConfirmationProfileResourceIdAccessor

object DefaultConfirmationProfileResourceIdAccessor : ConfirmationProfileResourceIdAccessor
