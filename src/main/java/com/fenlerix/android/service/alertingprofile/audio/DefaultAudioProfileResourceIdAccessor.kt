/*
 * Singleton AudioProfileResourceIdAccessor that adds nothing to the interface's own members.
 */
package com.fenlerix.android.service.alertingprofile.audio

import com.fenlerix.coyote.services.alertingprofile.audio.AudioProfileResourceIdAccessor

object DefaultAudioProfileResourceIdAccessor : AudioProfileResourceIdAccessor
