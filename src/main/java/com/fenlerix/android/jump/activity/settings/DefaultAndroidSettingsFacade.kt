/*
 * Answers the overlay check by calling Settings.canDrawOverlays with the held Context each time.
 */
package com.fenlerix.android.jump.activity.settings

import android.content.Context
import android.provider.Settings

class DefaultAndroidSettingsFacade(private val mContext: Context): AndroidSettingsFacade {

    override fun canDrawOverlay() = Settings.canDrawOverlays(mContext)
}
