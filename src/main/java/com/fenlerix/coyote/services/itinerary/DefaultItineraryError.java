/*
 * Holds an error message given at construction and returns it unchanged from getMessage.
 */
package com.fenlerix.coyote.services.itinerary;

public class DefaultItineraryError implements ItineraryError {
    private String message;

    public DefaultItineraryError(String message) {
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return message;
    }
}
