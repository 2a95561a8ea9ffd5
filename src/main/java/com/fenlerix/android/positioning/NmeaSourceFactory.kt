/*
 * Picks the NMEA source by platform level: the legacy GPS status listener below Android N, and the
 * message listener from N on.
 */
package com.fenlerix.android.positioning

import android.content.Context
import android.os.Build

class NmeaSourceFactory(private val context: Context) : PositionSourceProvider {

    override fun getPositionSource(): PositionSource =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            GpsStatusNmeaSource(context)
        } else {
            NmeaMessageSource(context)
        }

}
