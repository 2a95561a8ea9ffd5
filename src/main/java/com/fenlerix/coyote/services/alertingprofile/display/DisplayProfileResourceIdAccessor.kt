/*
 * Extends ResourcesIdAccessor for display profiles and adds no members of its own.
 */
package com.fenlerix.coyote.services.alertingprofile.display

import com.fenlerix.coyote.utils.ResourcesIdAccessor

interface DisplayProfileResourceIdAccessor : ResourcesIdAccessor
