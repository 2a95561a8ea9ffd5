/*
 * Exposes NMEA sentences from the OnNmeaMessageListener API as an RxJava stream. startUpdates
 * registers this object with the location service, which calls back on the given handler. Each
 * non-null message is emitted through the PublishSubject that positionUpdates returns, so it
 * reaches only current subscribers.
 */
package com.fenlerix.android.positioning

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.location.OnNmeaMessageListener
import android.os.Handler
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

@SuppressLint("NewApi")
class NmeaMessageSource(context: Context) : PositionSource, OnNmeaMessageListener {

    private val sentences: PublishSubject<String>
    private val locationManager: LocationManager

    init {
        this.sentences = PublishSubject.create()
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    override fun positionUpdates(): Observable<String> {
        return sentences
    }

    @SuppressLint("NewApi", "MissingPermission")
    override fun startUpdates(handler: Handler) {
        locationManager.addNmeaListener(this, handler)
    }

    override fun onNmeaMessage(message: String?, timestamp: Long) {
        message?.let { sentences.onNext(it) }
    }

}
