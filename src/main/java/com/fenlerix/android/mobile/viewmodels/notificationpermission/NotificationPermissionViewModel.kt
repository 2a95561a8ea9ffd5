/*
 * Tracks a page view as soon as the view model is built, then on a continue request asks the
 * permission service for the notification display permission. Whether all requested permissions
 * were granted is tracked as an action event and published through permissionGrantedResult. The
 * pending request subscription is disposed in onCleared, so no result reaches a cleared view
 * model.
 */
package com.fenlerix.android.mobile.viewmodels.notificationpermission

import android.annotation.SuppressLint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fenlerix.coyote.services.permission.PermissionService

import tracking.TrackingService

import analytics.ActionEvent
import analytics.PageViewEvent
import io.reactivex.disposables.Disposable

class NotificationPermissionViewModel(private val permissionService: PermissionService, private val trackingService: TrackingService  ): ViewModel() {
    init {
        this.trackingService.track(PageViewEvent("notification_permission", "permission"))
    }

    private val permissionGranted = MutableLiveData<Boolean>()
    val permissionGrantedResult: LiveData<Boolean> = permissionGranted

    /**
     * The subscription returned below is kept only for disposal in onCleared, so the unused-result lint check is silenced.
     */
    @SuppressLint("CheckResult")
    fun onContinueRequested() {
        val permission = PermissionService.SupportedPermission.NOTIFICATION_DISPLAY

        // The request runs only when canRequestPermission returns false; otherwise nothing happens
        // and permissionGrantedResult is never updated.
        if (!permissionService.canRequestPermission(permission)) {
            requestSubscription = permissionService.requestPermissions(listOf(permission)).subscribe { permissionRequestedResult, _ ->
                val isAllGranted = permissionRequestedResult == PermissionService.PermissionRequestResult.ALL_GRANTED
                this.trackingService.track(ActionEvent("notification_permission", "permission", isAllGranted).apply { withPageName("notification_permission") })
                // Assigning value uses setValue, which LiveData only accepts on the main thread.
                permissionGranted.value = isAllGranted
            }
        }
    }

    private var requestSubscription: Disposable? = null

    override fun onCleared() {
        // Only the most recently stored request is disposed here.
        requestSubscription?.dispose()
        requestSubscription = null
        super.onCleared()
    }
}
