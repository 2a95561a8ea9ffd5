/*
 * Shows the notification permission screen. It binds the application's theme resources and the
 * injected view model into the layout, then closes the activity as soon as the view model's
 * permissionGrantedResult emits.
 */
package com.fenlerix.android.mobile.activity.onboarding

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.fenlerix.android.R
import com.fenlerix.android.activity.DispatchingUserEventsActivity
import com.fenlerix.android.app.CoyoteApplication
import alert.MapThemeResources
import com.fenlerix.android.mobile.viewmodels.notificationpermission.NotificationPermissionViewModel
import app.databinding.NotificationPermissionBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Page du permission screen.
 */
class NotificationPermissionActivity : DispatchingUserEventsActivity() {

    private val viewModel: NotificationPermissionViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast requires the application object to be a CoyoteApplication and its
        // themeViewModel to be a MapThemeResources, otherwise onCreate throws ClassCastException.
        val coyoteApp = applicationContext as CoyoteApplication
        val mapThemeResources = coyoteApp.themeViewModel as MapThemeResources

        val binding: NotificationPermissionBinding = DataBindingUtil.setContentView(this, R.layout.activity_notification_permission)
        binding.setItem(mapThemeResources)
        binding.setViewModel(viewModel)
        // The lambda ignores the emitted value, so any emission closes the screen.
        viewModel.permissionGrantedResult.observe(this) {
            finish()
        }
    }
}
