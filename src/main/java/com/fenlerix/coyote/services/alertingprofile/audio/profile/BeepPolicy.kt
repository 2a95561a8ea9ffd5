package com.fenlerix.coyote.services.alertingprofile.audio.profile

/**
 * COYOTE : Le beep est joué alors que le son d'alerte n'est pas encore joué.
 * Le beep signale la prochaine annonce vocale.
 *
 * JUMP : le son d'alerte est joué juste après le beep. Le beep signale le son d'alerte qui suit.
 *
 * NONE : Le son n'est jamais joué.
 */

enum class BeepPolicy {
    /**
     * NONE never plays the beep. JUMP plays the alert sound right after the beep.
     */
    NONE,
    JUMP,
    COYOTE
}
