/*
 * The settings-based closing strategy returns this delay unchanged when no auto-close setting
 * exists.
 */
package com.fenlerix.coyote.services.alerting

import com.fenlerix.utils.commons.Duration

interface FallbackTutorDelay {
    val delay: Duration
}
