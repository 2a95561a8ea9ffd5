/*
 * Gives an alert's FCD recording frequency and whether its FCD is enriched.
 */
package com.fenlerix.libraries.alertingprofile

interface AlertFcdProfile {
    val recordingFrequency: Int

    val isEnrichFcd : Boolean
}
