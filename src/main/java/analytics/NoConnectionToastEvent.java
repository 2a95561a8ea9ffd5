/*
 * Represents the no-connection toast in the search category as a fixed "toast_event" analytics
 * event; every call is delegated to a NamedAttributes built once in the constructor.
 */
package analytics;

import java.util.Map;

import app.attributes.Event;
import app.attributes.NamedAttributes;

import kotlin.Pair;

public final class NoConnectionToastEvent implements Event {
    private final NamedAttributes event;

    public NoConnectionToastEvent() {
        this.event = new NamedAttributes("toast_event", new Pair<>("toast_event_name", "toast_no_connection"), new Pair<>("toast_category", "search"));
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
        // Adds an "origin" attribute holding target and returns the wrapped attributes, not this
        // wrapper.
        this.event.addAttribute("origin", target);
        return this.event;
    }
}
