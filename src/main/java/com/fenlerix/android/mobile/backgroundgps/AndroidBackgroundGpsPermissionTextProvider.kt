/*
 * Supplies the background GPS permission texts from the platform package manager and the app's
 * string resources.
 */
package com.fenlerix.android.mobile.backgroundgps

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.fenlerix.android.R

class AndroidBackgroundGpsPermissionTextProvider(private val context: Context) : BackgroundGpsPermissionTextProvider {
    /**
     * backgroundPermissionOptionLabel exists only from API 30 (R). Callers must first check
     * BuildVersionProvider, as BackgroundGpsPermissionMessageBuilder does.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    override fun getPermissionOptionLabel(): String = context.packageManager.backgroundPermissionOptionLabel.toString()
    override fun getSubtext(): String = context.resources.getString(R.string.onboarding_background_gps_subtext)
    override fun getAllowLabel(): String = context.resources.getString(R.string.onboarding_background_gps_allow)
}
