/*
 * Turns legacy GPS NMEA callbacks into an RxJava stream: startUpdates registers this object with
 * the location service, and each non-null sentence goes into a PublishSubject that positionUpdates
 * returns, so subscribers get only sentences received after they subscribe.
 */
package com.fenlerix.android.positioning

import android.annotation.SuppressLint
import android.content.Context
import android.location.GpsStatus
import android.location.LocationManager
import android.os.Handler
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class GpsStatusNmeaSource(context: Context) : PositionSource, GpsStatus.NmeaListener {

    private val sentences: PublishSubject<String>
    private val locationManager: LocationManager

    init {
        this.sentences = PublishSubject.create()
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    override fun positionUpdates(): Observable<String> {
        return sentences
    }

    /**
     * Posting matters because this listener overload takes no Handler, so callbacks arrive on the
     * looper of the thread that registers.
     */
    @SuppressLint("MissingPermission")
    override fun startUpdates(handler: Handler) {
        // the listener is registered from the handler's thread
        handler.post { locationManager.addNmeaListener(this) }
    }

    override fun onNmeaReceived(timestamp: Long, nmea: String?) {
        nmea?.let { sentences.onNext(it) }
    }
}
