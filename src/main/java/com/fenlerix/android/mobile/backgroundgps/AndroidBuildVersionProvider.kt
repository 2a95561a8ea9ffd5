/*
 * Reports whether the running OS is API 30 (R) or newer.
 */
package com.fenlerix.android.mobile.backgroundgps

import android.os.Build

class AndroidBuildVersionProvider : BuildVersionProvider {
    override fun isBackgroundPermissionSupported() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}
