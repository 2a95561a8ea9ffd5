/*
 * Describes the alternative-itinerary notification as an analytics event: a "notification" event
 * built once with its name, category and origin attributes, with every Event call forwarded to
 * that wrapped NamedAttributes.
 */
package analytics;

import java.util.Map;

import app.attributes.Event;
import app.attributes.NamedAttributes;

import kotlin.Pair;

public final class AlternativeItineraryEvent implements Event {
    private final NamedAttributes event;

    public AlternativeItineraryEvent() {
        this.event = new NamedAttributes("notification", new Pair<>("notification_name", "alternative_itinerary"), new Pair<>("notification_category", "navigation"), new Pair<>("origin", "android_auto_full"));
    }

    @Override
    public Map<String, String> getAttributes() {
        return this.event.getAttributes();
    }

    @Override
    public String getName() {
        return this.event.getName();
    }

    @Override
    public Event withOrigin(String origin, String target) {
        // Only target is used: it is written under the "origin" key, and the wrapped attributes
        // object is returned rather than this wrapper.
        this.event.addAttribute("origin", target);
        return this.event;
    }
}
