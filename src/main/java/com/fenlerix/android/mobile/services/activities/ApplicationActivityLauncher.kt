/*
 * Starts activities from the application context, either reusing the app's last task or starting a
 * new one. launchActivity brings the last task to the front when the requested class matches the
 * host's primary activity. Otherwise both entry points go through launch, which lets the caller
 * edit the intent first.
 */
package com.fenlerix.android.mobile.services.activities

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent

import app.activity.ActivityHost

class ApplicationActivityLauncher(
        private val application: Application,
        private val lifecycleService: ActivityHost
) : ActivityLauncherFromApplicationService {
    private val activityManager = application.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    override fun launchActivity(activity: Class<out Activity>, action: (intent: Intent) -> Unit) {
        if (activity.isInstance(lifecycleService.primaryActivity)) {
            activityManager.appTasks[lastTaskIndex()]?.moveToFront()
        } else {
            launch(action, Intent(application.baseContext, activity))
        }
    }

    override fun launchIntent(intent: Intent) {
        launch(null, intent)
    }

    /**
     * Returns -1 when the app has no tasks, which launch checks before indexing.
     */
    private fun lastTaskIndex() = activityManager.appTasks.size - 1

    private fun launch(action: ((intent: Intent) -> Unit)?, intent: Intent) {
        action?.invoke(intent)
        if (lastTaskIndex() >= 0 && lifecycleService.isInForeground) {
            activityManager.appTasks[lastTaskIndex()]?.startActivity(application.baseContext, intent, null)
        } else {
            // Outside an existing foreground task, an application context needs this flag to start
            // an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            application.startActivity(intent)
        }
    }
}
