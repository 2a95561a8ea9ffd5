/*
 * Extends ResourcesIdAccessor for audio profiles and adds no members of its own.
 */
package com.fenlerix.coyote.services.alertingprofile.audio

import com.fenlerix.coyote.utils.ResourcesIdAccessor

interface AudioProfileResourceIdAccessor : ResourcesIdAccessor
