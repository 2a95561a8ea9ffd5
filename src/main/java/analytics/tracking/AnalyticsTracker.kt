/*
 * Turns app events and properties into TrackingManager calls by matching their names against
 * TrackingEventEnum and TrackingApplicationInfoEnum. A name with no match is logged at debug level
 * and otherwise ignored. A matched event with attributes sends them as string entries in a Bundle.
 */
package analytics.tracking

import android.os.Bundle
import app.attributes.Event
import app.attributes.EventProperty
import com.fenlerix.android.configuration.ApplicationConfiguration
import com.fenlerix.android.tracking.TrackingApplicationInfoEnum
import com.fenlerix.android.tracking.TrackingEventEnum
import com.fenlerix.android.tracking.TrackingManager
import log.LogDelegate
import tracking.TrackingService

class AnalyticsTracker(private val tracker: TrackingManager, private val configuration: ApplicationConfiguration) : TrackingService {

    override fun track(event: Event) {
        // The public entry point never adds the origin attribute.
        trackEventInternal(event, withOrigin = false)
    }

    override fun trackEventInternal(event: Event, withOrigin: Boolean) {
        // A null result means the event name has no TrackingEventEnum entry.
        val tee = TrackingEventEnum.findByName(event.name)
        if (tee != null) {
            LogDelegate.warn("Track event ${event.name} with attributes ${event.attributes}")
            // Emptiness is checked before origin is added, so an event without attributes is sent
            // bare even when withOrigin is true.
            if (event.attributes.isEmpty()) {
                tracker.trackEvent(tee)
            } else {
                val params = Bundle()

                if (withOrigin) {
                    val origin = configuration.originPlatform
                    // This is set on the event before the copy loop, so origin also ends up in the
                    // bundle.
                    event.setAttribute("origin", origin)
                }

                for (entry in event.attributes) {
                    entry.run {
                        params.putString(key, value)
                    }
                }
                tracker.trackEventWithParams(tee, params)
            }
        }
        if (tee == null) {
            LogDelegate.debug("Unable to find TrackingEventEnum with key ${event.name}")
        }
    }

    override fun trackProperty(p: EventProperty) {
        // Matches the property name against each constant's key, not against the constant's own
        // name.
        val property = TrackingApplicationInfoEnum.values().find {
            it.key == p.name
        }
        if (property != null) {
            LogDelegate.warn("Track property ${property.name} with attributes ${p.value}")
            tracker.setApplicationInfo(
                    property,
                    p.value
            )
        }
        if(property == null) {
            LogDelegate.debug("Unable to find TrackingApplicationInfoEnum with key ${p.name}")
        }
    }
}
