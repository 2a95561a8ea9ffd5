/*
 * Carries one analytics property named "itinerary_option_setting" whose value is the string given
 * at construction; this class only reads both back afterwards.
 */
package analytics;

import app.attributes.EventProperty;

public final class ItineraryOptionSetting implements EventProperty {
    private String name;
    private String value;

    public ItineraryOptionSetting(String value) {
        this.name = "itinerary_option_setting";
        this.value=value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }
}
