/*
 * Logs GPS fixes rebuilt from raw NMEA, but only when GPS logging is enabled. Construction starts
 * listening at once if the fine location permission check passes; otherwise it waits for that
 * permission to appear in the observed set. startListening gets a source, registers it on its own
 * handler thread, and passes each sentence on a background scheduler to handleSentence.
 * handleSentence buffers sentences into one block per GGA cycle, parses the block and logs speed,
 * accuracy and position.
 */
package com.fenlerix.android.positioning

import android.annotation.SuppressLint
import android.os.Handler
import android.os.HandlerThread
import app.gps.nmea.NmeaParser
import com.fenlerix.coyote.services.permission.PermissionService
import com.fenlerix.logger.LogCategory

class NMEALoggerController (
        private val sourceProvider: PositionSourceProvider,
        permissionService: PermissionService) {

    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private var fullNmea: StringBuilder = StringBuilder()
    private var lastSentence: String = ""

    init {
        if (log.LogDelegate.isLoggable(LogCategory.GPS)) {
            if (permissionService.canRequestPermission(PermissionService.SupportedPermission.ACCESS_FINE_LOCATION)) {
                startListening()
            } else {
                val disposable = permissionService.observeSupportedPermissions()
                        .subscribe {
                            if (it.contains(PermissionService.SupportedPermission.ACCESS_FINE_LOCATION)) {
                                startListening()
                                // Clearing disposes this permission subscription after the first
                                // matching emission, so listening starts only once.
                                disposables.clear()
                            }
                        }
                disposables.add(
                        disposable
                )
            }
        }
    }


    private fun handleSentence (nmeaMsg: String) {
        // A GGA sentence closes the block buffered since the previous one. The first GGA, seen
        // while lastSentence is empty, is only buffered. For example, with GGA, RMC, GSA, GGA, the
        // second GGA parses the first three sentences.
        if(nmeaMsg.contains("\$GPGGA") && lastSentence.isNotEmpty()) {
            if (!lastSentence.contains("\$GPACCURACY")) {
                // A zero accuracy sentence is appended when the last buffered sentence is not an
                // accuracy one.
                fullNmea.append("\$GPACCURACY,").append(0.0f).append("*00")
            }

            val parser = NmeaParser()
            val location = parser.parseSentence(fullNmea.toString())

            val speedString = app.measure.Speed2.fromMetersPerSecond(location.speed.toDouble()).truncatedKilometersPerHour.toString()
            val accuracy = location.accuracy.toString()
            val position = location.latitude.toString() + ";" + location.longitude.toString()

            log.LogDelegate.logWithParams(LogCategory.GPS, "updateLocation", mapOf(
                    "speed" to speedString,
                    "accuracy" to accuracy,
                    "position" to position
            ))

            // The closing GGA becomes the first line of the next block, and lastSentence keeps its
            // earlier value.
            fullNmea = StringBuilder(nmeaMsg).append("\n")
        } else {
            lastSentence = nmeaMsg
            fullNmea.append(nmeaMsg).append("\n")
        }
    }

    // startListening called as soon as the necessary permission is granted.
    @SuppressLint("CheckResult")
    private fun startListening() {
        val source = sourceProvider.positionSource
        val thread = HandlerThread("NMEA_Thread")
        thread.start()
        source.startUpdates(Handler(thread.looper))
        source.positionUpdates()
                .observeOn(schedulers.BackgroundExecutor.scheduler())
                .subscribe {
                    handleSentence(it)
                }
    }

}
