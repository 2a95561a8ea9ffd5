package com.fenlerix.coyote.services.alertingprofile.audio.profile

/**
 * DÉGRADÉ : le son (+sa version $) sera joué systématiquement quelle que soit la vitesse
 * NORMAL : le son (+sa version $) sera joué normalement
 * AUTO : le son normal est joué : s'il y a overspeed on ajoute la version $.
 * AUCUN : le son (+sa version $) ne sera jamais joué.
 */

enum class OverspeedType {
    /**
     * AUCUN above is NONE and DÉGRADÉ is DEGRADED. Only AUTO adds the $ version when there is an
     * overspeed.
     */
    NONE,
    DEGRADED,
    NORMAL,
    AUTO
}
