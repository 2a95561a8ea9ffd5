/*
 * Builds a "mute" analytics event from a status and a mute origin, then serves its name and
 * attributes from the wrapped NamedAttributes.
 */
package analytics;

import java.util.Map;

import app.attributes.Event;
import app.attributes.NamedAttributes;

import kotlin.Pair;

public final class MuteEvent implements Event {

    private final NamedAttributes event;

    public MuteEvent(String status, String muteOrigin) {
        this.event = new NamedAttributes("mute", new Pair<>("status", status), new Pair<>("mute_origin", muteOrigin));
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
        // Stores target, not origin, under the "origin" key and returns the wrapped attributes
        // object itself.
        this.event.addAttribute("origin", target);
        return this.event;
    }
}
