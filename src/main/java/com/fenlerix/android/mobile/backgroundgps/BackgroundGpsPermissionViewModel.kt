/*
 * Holds the background GPS permission message, built once at construction, and forwards a
 * permission request to its listener at most once per instance.
 */
package com.fenlerix.android.mobile.backgroundgps

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BackgroundGpsPermissionViewModel(private val listener: BackgroundGpsPermissionViewModelListener, messageBuilder: BackgroundGpsPermissionMessageBuilder) : ViewModel() {
    /**
     * This flag is never reset, so repeated taps after the first call do nothing.
     */
    private var permissionRequested = false
    val message: LiveData<String> = MutableLiveData<String>(messageBuilder.buildMessage())

    fun requestPermission() {
        if (!permissionRequested) {
            permissionRequested = true
            listener.onRequestPermission()
        }
    }

    interface BackgroundGpsPermissionViewModelListener {
        fun onRequestPermission()
    }
}
