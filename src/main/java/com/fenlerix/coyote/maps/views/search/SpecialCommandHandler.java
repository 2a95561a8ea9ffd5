package com.fenlerix.coyote.maps.views.search;

/**
 * Tells whether a search query is a special command rather than a normal search.
 */
public interface SpecialCommandHandler {

    boolean isSpecialCommand(String query);
}
