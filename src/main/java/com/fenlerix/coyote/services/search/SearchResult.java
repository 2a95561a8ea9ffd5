/*
 * Common view of a search hit: where it is, what to call it, which kind it is, and whether it
 * counts as a contact, favorite, history or home/work favorite.
 */
package com.fenlerix.coyote.services.search;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.services.destination.Destination;

public interface SearchResult {
    Address getAddress();
    Destination getDestination();
    String getName();
    Position getPosition();

    SearchResultType getType();
    boolean isContact();
    boolean isFavorite();
    boolean isHistory();
    boolean isHomeFavorite();
    boolean isWorkFavorite();
}
