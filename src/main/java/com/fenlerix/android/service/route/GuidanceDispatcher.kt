/*
 * Exposes a stream of guidance position lists for observers to subscribe to.
 */
package com.fenlerix.android.service.route

import com.rennorex.location.LatLon

import io.reactivex.Observable

interface GuidanceDispatcher {
    val guidanceUpdates : Observable<List<LatLon>>
}
