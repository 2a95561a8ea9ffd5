package app.attributes;

import java.util.Map;

/**
 * A tracking event: a name and its attributes, sent by the tracking service as one entry.
 */
public interface Event {

    String getName();

    Map<String, String> getAttributes();

    /**
     * Puts the attribute, replacing any value under the same name; returns the event to chain calls.
     */
    default Event addAttribute(String name, String value) {
        getAttributes().put(name, value);
        return this;
    }

    /**
     * Same as {@link #addAttribute(String, String)}.
     */
    default Event setAttribute(String name, String value) {
        return addAttribute(name, value);
    }

    /**
     * Records where the event comes from: target under the "origin" attribute.
     */
    default Event withOrigin(String origin, String target) {
        return addAttribute("origin", target);
    }
}
