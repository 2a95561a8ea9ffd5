package com.fenlerix.android.mobile.services.activities

import android.app.Activity
import android.app.Application
import android.content.Intent

/**
 * Default implementation of [ActivityLauncherFromApplicationService].
 */
class DefaultActivityLauncherFromApplicationService(private val application: Application) :
    ActivityLauncherFromApplicationService {

    override fun launchActivity(clazz: Class<out Activity>, action: (Intent) -> Unit) {
        val intent = Intent(application, clazz)
        action.invoke(intent)
        // Added after the caller's action, so the flag is always present; starting an activity
        // from an Application context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(intent)
    }

    override fun launchIntent(intent: Intent) {
        // Started from the Application context too, so the same flag is needed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(intent)
    }
}
