/*
 * Adapts one Here discovery result into a search result. Its address, position and destination are
 * rebuilt from the place data on every call. The address and position getters cast the result to
 * PlaceLink, so they need a place link and not another kind of discovery result.
 */
package com.fenlerix.android.icoyote.services.search.here;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.services.destination.AddressPoiType;
import com.fenlerix.coyote.services.destination.DefaultDestination;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.position.Position;
import com.fenlerix.coyote.services.position.PositionHelper;
import com.fenlerix.coyote.services.search.SearchResult;
import com.fenlerix.coyote.services.search.SearchResultType;
import com.fenlerix.utils.StringUtils;
import com.here.android.mpa.search.DiscoveryResult;
import com.here.android.mpa.search.PlaceLink;

public class HereTextSearchRequest$AddressSearchResult implements SearchResult {

    private DiscoveryResult discoveryResult;
    /**
     * Set by the caller, so this class reports whatever result type the search asked for.
     */
    private SearchResultType type;

    HereTextSearchRequest$AddressSearchResult(DiscoveryResult discoveryResult, SearchResultType type) {
        this.discoveryResult = discoveryResult;
        this.type = type;
    }

    @Override
    public Destination getDestination() {
        // Builds a new destination on each call from the address and position getters below.
        return new DefaultDestination(getAddress(), getPosition());
    }

    @Override
    public SearchResultType getType() {
        return type;
    }

    @Override
    public String getName() {
        return discoveryResult.getTitle();
    }

    @Override
    public Address getAddress() {
        String name;
        String location;
        PlaceLink place = (PlaceLink) discoveryResult;
        name = place.getTitle();
        // The vicinity text is split into lines on the platform line separator.
        String[] elements = place.getVicinity().split(System.getProperty("line.separator"));

        //Some results address start with the place name, so we remove it.
        int i = 0;
        // Skips the first line only when there is more than one line. For example, the title "Cafe
        // Rio" and the vicinity "Cafe Rio / 12 Main St / Paris" (one line each) give the location
        // "12 Main St, Paris". A single-line vicinity is kept whole, even when it starts with the
        // name.
        if (elements.length > 1 && elements[0].startsWith(name)) {
            i = 1;
        }
        location = StringUtils.join(", ", elements, i);
        // The place title goes in the second argument and the joined location in the third. The
        // other parts are null and no POI type is set.
        return new Address(null, name, location, null, AddressPoiType.NONE);
    }

    @Override
    public Position getPosition() {
        PlaceLink place = (PlaceLink) discoveryResult;
        // Copies the Here coordinates into a new Position on each call.
        return PositionHelper.createPosition(place.getPosition().getLatitude(), place.getPosition().getLongitude());
    }

    @Override
    public boolean isContact() {
        return false;
    }

    @Override
    public boolean isFavorite() {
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

    @Override
    public boolean isHistory() {
        return false;
    }
}
