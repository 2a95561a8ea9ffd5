/*
 * Starts an activity class, optionally editing its intent first, or launches a ready-made intent.
 */
package com.fenlerix.android.mobile.services.activities

import android.app.Activity
import android.content.Intent

interface ActivityLauncherFromApplicationService {
    fun launchActivity(activity: Class<out Activity>, action: (intent: Intent) -> Unit = {})
    fun launchIntent(intent: Intent)
}
