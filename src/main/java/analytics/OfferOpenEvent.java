/*
 * Records an "offer_open" analytics event whose only initial attribute is its origin, with name
 * and attributes read from the wrapped NamedAttributes.
 */
package analytics;

import java.util.Map;

import app.attributes.Event;
import app.attributes.NamedAttributes;

import kotlin.Pair;

public final class OfferOpenEvent implements Event {
    private final NamedAttributes event;

    public OfferOpenEvent(String str) {
        this.event = new NamedAttributes("offer_open", new Pair<>("origin",str));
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
        // Writes target to the same "origin" key the constructor filled from str.
        this.event.addAttribute("origin", target);
        return this.event;
    }
}
