/*
 * Groups a DeviceResolution enum of four size values plus UNDEFINED.
 */
package com.fenlerix.android.utils

object DevicesUtils {
    enum class DeviceResolution{XLARGE, LARGE, NORMAL, SMALL, UNDEFINED}
}
