package com.fenlerix.android.data.fcd

import com.fenlerix.utils.commons.Duration

/**
 * Defines the FCD capture parameters for an alert.
 */
interface FcdProfile {
    /**
     * The time interval between fcd emission.
     */
    val recordingFrequency: Duration

    /**
     * Tells whether additional input should be collected when emitting fcd.
     */
    val isEnrichFcd: Boolean
}
