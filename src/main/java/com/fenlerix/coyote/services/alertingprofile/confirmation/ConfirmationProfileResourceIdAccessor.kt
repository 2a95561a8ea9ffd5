/*
 * Extends ResourcesIdAccessor for confirmation profiles and adds no members of its own.
 */
package com.fenlerix.coyote.services.alertingprofile.confirmation

import com.fenlerix.coyote.utils.ResourcesIdAccessor

interface ConfirmationProfileResourceIdAccessor : ResourcesIdAccessor
