/*
 * Picks the welcome video raw resource that matches the device's screen size class.
 */
package com.fenlerix.android.mobile.services.welcome

import android.app.Application
import android.content.res.Configuration
import com.fenlerix.android.R
import com.fenlerix.android.utils.DevicesUtils

class WelcomeService(private val application: Application) {

    fun getRawResourceForScreen(): Int {

        // Masking keeps only the size bits of screenLayout; any value other than the four listed,
        // such as an undefined size, becomes UNDEFINED.
        val size =
            when (application.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {
                Configuration.SCREENLAYOUT_SIZE_SMALL -> DevicesUtils.DeviceResolution.SMALL
                Configuration.SCREENLAYOUT_SIZE_NORMAL -> DevicesUtils.DeviceResolution.NORMAL
                Configuration.SCREENLAYOUT_SIZE_LARGE -> DevicesUtils.DeviceResolution.LARGE
                Configuration.SCREENLAYOUT_SIZE_XLARGE -> DevicesUtils.DeviceResolution.XLARGE
                else -> DevicesUtils.DeviceResolution.UNDEFINED
            }

        // Larger size classes get higher-resolution videos, and UNDEFINED falls back to the same
        // video as NORMAL.
        return when (size) {
            DevicesUtils.DeviceResolution.XLARGE -> R.raw.xxhdpi_1080x2520
            DevicesUtils.DeviceResolution.LARGE -> R.raw.xhdpi_720x1680
            DevicesUtils.DeviceResolution.NORMAL -> R.raw.hdpi_540x1260
            DevicesUtils.DeviceResolution.SMALL -> R.raw.mdpi_360x840
            else -> R.raw.hdpi_540x1260
        }
    }
}
