/*
 * Cuts off the part of a track already behind the user. shrinkTrack walks consecutive point pairs
 * until isBetweenTwoPoint places the current position within one of them. It then returns a new
 * Track that starts at the position and continues with the remaining points.
 */
package com.fenlerix.libraries.forecast.guidance.processor

import com.fenlerix.libraries.common.service.localization.GeoCoordinate
import com.fenlerix.libraries.forecast.guidance.Track

internal class TrackShrinkerImpl : TrackShrinker {

    /**
     * Uses two dot products on raw latitude and longitude to test whether the position's
     * projection falls on segment AB, ends included; distance from the line itself is not checked.
     */
    private fun isBetweenTwoPoint(position: GeoCoordinate, pointA: GeoCoordinate, pointB: GeoCoordinate): Boolean {
        val ABAM = (pointB.latitude - pointA.latitude) * (position.latitude - pointA.latitude) + (pointB.longitude - pointA.longitude) * (position.longitude - pointA.longitude)
        if (ABAM < 0) {
            return false
        }
        val BAAM = (pointA.latitude - pointB.latitude) * (position.latitude - pointB.latitude) + (pointA.longitude - pointB.longitude) * (position.longitude - pointB.longitude)
        return BAAM >= 0
    }

    override fun shrinkTrack(track: Track, currentPosition: GeoCoordinate): Track {
        val trackCoordinates = track.geoCoordinateList
        // If track is empty or only one point it is unshrinkable
        if (trackCoordinates.isEmpty() || trackCoordinates.size == 1 ) {
            return track
        }
        // loop on each point from the start of the track until the current position lies between two consecutive points
        var previousP: GeoCoordinate? =  null
        var previousIndex = -1

        for (coordinate in trackCoordinates) {
            if (previousP != null) {
                if (isBetweenTwoPoint(currentPosition, previousP!!, coordinate)) {
                    break
                }
            }
            previousP = coordinate
            previousIndex++
        }
        // previousIndex holds the index of the matching segment's first point, so a match on
        // points 0 and 1 yields the position followed by point 1 onward; with no match, the result
        // holds only the position.
        val list = mutableListOf<GeoCoordinate>(currentPosition).apply {
            addAll(trackCoordinates.subList(previousIndex+1, trackCoordinates.size))
        }
        return Track(list)
    }

}
