package com.fenlerix.android.automotive.androidauto.data.navigation.autodrive

/**
 * Implementations expose a mutable flag, so callers may both read and set it.
 */
interface AutoDriveService {
    /**
     * Must return true if AutoDrive modification is activated
     */
    var isEnabled:Boolean
}
