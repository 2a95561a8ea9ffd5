/*
 * Declares a single mutable `isEnabled` flag that starts as false.
 */
package com.fenlerix.android.automotive.androidauto.data.navigation.autodrive

class AndroidAutoDriveService : AutoDriveService {
    override var isEnabled: Boolean = false

}
