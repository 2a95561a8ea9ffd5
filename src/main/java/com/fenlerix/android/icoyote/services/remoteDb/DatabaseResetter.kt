package com.fenlerix.android.icoyote.services.remoteDb

/**
 * Common signature to perform a reset of database if needed.
 */
interface DatabaseResetter {
    /**
     * Called when the user profile database reports corruption.
     */
    fun reset()
}
