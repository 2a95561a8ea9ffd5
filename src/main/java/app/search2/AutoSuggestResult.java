/*
 * Adapts one auto-suggest place into the app's SearchResult. The constructor builds the Address
 * and the Position once, and the getters then return those stored values or fixed flags.
 */
package app.search2;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.services.destination.AddressPoiType;
import com.fenlerix.coyote.services.destination.DefaultDestination;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.position.InvalidPosition;
import com.fenlerix.coyote.services.search.SearchResult;
import com.fenlerix.coyote.services.search.SearchResultType;
import com.here.android.mpa.common.GeoCoordinate;

import com.fenlerix.coyote.services.position.PositionHelper;

final class AutoSuggestResult implements SearchResult {
    private final Position position;
    private Address address;
    private String name;
    private SearchResultType type;

    AutoSuggestResult(String name, String address, GeoCoordinate position, SearchResultType type) {
        this.name = name;
        // Line breaks in the text arrive as <br/>, and each one becomes a comma, so "12 Main
        // St<br/>Lyon" turns into "12 Main St, Lyon". A null address throws NullPointerException
        // here.
        this.address = new Address(name, address.replaceAll("<br/>", ", "), "", "", AddressPoiType.NONE);
        this.type = type;
        // A missing coordinate, or one at exactly 0.0, 0.0, counts as no position and yields
        // InvalidPosition.INSTANCE. A coordinate of (0.0, 5.0) is still valid, because only one
        // axis has to be non-zero.
        boolean isPositionValid = position != null && (position.getLatitude() != 0.0 || position.getLongitude() != 0.0);
        this.position = isPositionValid ? PositionHelper.createPosition(position.getLatitude(), position.getLongitude()) : InvalidPosition.INSTANCE;
    }

    @Override
    public Destination getDestination() {
        return new DefaultDestination(address, position);
    }

    @Override
    public Address getAddress() {
        return address;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Position getPosition() {
        return position;
    }

    /**
     * Reports SUGGESTION whatever type was passed in; the stored type only feeds isContact.
     */
    @Override
    public SearchResultType getType() {
        return SearchResultType.SUGGESTION;
    }

    @Override
    public boolean isContact() {
        return type == SearchResultType.CONTACT;
    }

    @Override
    public boolean isFavorite() {
        return false;
    }

    @Override
    public boolean isHistory() {
        return false;
    }

    @Override
    public boolean isHomeFavorite() {
        return false;
    }

    @Override
    public boolean isWorkFavorite() {
        return false;
    }
}
