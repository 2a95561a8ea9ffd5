package tracking

import app.attributes.Event
import app.attributes.EventProperty

/**
 * Sends analytics events and user properties (implemented by AnalyticsTracker).
 */
interface TrackingService {

    fun track(event: Event)

    fun trackEventInternal(event: Event, withOrigin: Boolean)

    fun trackProperty(p: EventProperty)
}
