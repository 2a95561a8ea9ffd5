/*
 * Turns a SearchResult into a DestinationModel by converting its Destination through
 * DestinationConverter, so nothing else from the result is kept.
 */
package com.fenlerix.android.jump.service;

import com.fenlerix.coyote.services.search.SearchResult;
import com.fenlerix.library.common.model.destination.DestinationModel;

public class SearchResultConverter {

    public static DestinationModel toDestinationModel(SearchResult searchResult) {

        return DestinationConverter.toDestinationModel(searchResult.getDestination());
    }
}
