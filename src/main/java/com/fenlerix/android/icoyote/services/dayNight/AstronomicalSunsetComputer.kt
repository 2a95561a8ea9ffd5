/*
 * Gets the sunset or sunrise for a coordinate and time zone by building a new AstronomicalCalendar
 * around an unnamed GeoLocation on each call. Nothing is cached between calls.
 */
package com.fenlerix.android.icoyote.services.dayNight

import java.util.Date
import java.util.TimeZone
import com.kosherjava.zmanim.AstronomicalCalendar
import com.kosherjava.zmanim.util.GeoLocation

class AstronomicalSunsetComputer {


    fun getSunsetAt(latitude: Double, longitude: Double, timeZone: TimeZone): Date {
        return AstronomicalCalendar(GeoLocation("", latitude, longitude, timeZone)).sunset
    }

    fun getSunriseAt(latitude: Double, longitude: Double, timeZone: TimeZone): Date {
        return AstronomicalCalendar(GeoLocation("", latitude, longitude, timeZone)).sunrise
    }
}
