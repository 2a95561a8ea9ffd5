/*
 * Adapts tracking events and properties to the Tracker singleton by looking up each name in
 * TrackingEventEnum or TrackingApplicationInfoEnum. Events with no attributes use the plain
 * trackEvent call. Otherwise every attribute is copied into a Bundle as a string entry under its
 * own key.
 */
package com.fenlerix.android.service.tracking

import android.os.Bundle

import com.fenlerix.android.tracking.Tracker
import com.fenlerix.android.tracking.TrackingApplicationInfoEnum
import com.fenlerix.android.tracking.TrackingEventEnum
import com.fenlerix.coyote.model.tracking.TrackEvent
import com.fenlerix.coyote.model.tracking.TrackProperty
import com.fenlerix.coyote.services.tracking.TrackingService

class ProxyTrackingService : TrackingService {

    override fun track(event: TrackEvent) {
        val trackingEventEnum = TrackingEventEnum.findByName(event.name)
        // A name with no matching enum entry is dropped without a call or an error, and
        // addProperty below handles unknown names the same way.
        if(trackingEventEnum != null) {
            if (event.getAttributes().isEmpty()) {
                Tracker.getInstance().trackEvent(trackingEventEnum)
            }
            else {
                val bundle = Bundle()
                event.getAttributes().forEach {
                    bundle.putString(it.key, it.value)
                }
                Tracker.getInstance().trackEvent(trackingEventEnum, bundle)
            }
        }
    }

    override fun addProperty(property: TrackProperty) {
        val trackingApplicationInfoEnum = TrackingApplicationInfoEnum.findByName(property.name)
        if(trackingApplicationInfoEnum != null) {
            Tracker.getInstance().setApplicationInfo(trackingApplicationInfoEnum, property.value)
        }
    }

    companion object
}
