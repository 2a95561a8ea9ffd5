/*
 * Wraps one place suggestion as a SearchResult and turns its title and vicinity into an Address
 * and its coordinate into a Position when it is constructed. Every favourite and history flag is
 * fixed at false. isContact compares the stored result type, while getType reports SUGGESTION
 * whatever type was given.
 */
package com.fenlerix.coyote.maps.here.services.search;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.services.destination.AddressPoiType;
import com.fenlerix.coyote.services.destination.DefaultDestination;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.position.InvalidPosition;
import com.fenlerix.coyote.services.position.PositionHelper;
import com.fenlerix.coyote.services.search.SearchResult;
import com.fenlerix.coyote.services.search.SearchResultType;
import com.here.android.mpa.common.GeoCoordinate;

class HereSuggestionSearchResult implements SearchResult {
	private Address address;
	private final Position position;
	private String name;
	private SearchResultType resultType;

	HereSuggestionSearchResult(String multiLineString, String simpleString, GeoCoordinate location, SearchResultType resultType){
		this.name = multiLineString;
		// The title also fills the address's first field. The vicinity's <br/> breaks become
		// commas, e.g. "12 Main St<br/>Springfield" becomes "12 Main St, Springfield".
		this.address = new Address(multiLineString, simpleString.replaceAll("<br/>", ", "),"","", AddressPoiType.NONE);
		this.resultType = resultType;
		// A null location, or one at exactly (0, 0), becomes InvalidPosition.INSTANCE. (0, 5)
		// still counts as valid, since only one coordinate has to be non-zero.
		boolean hasValidPosition = location!=null && (location.getLatitude()!=0 || location.getLongitude()!=0);
		this.position = hasValidPosition
				                ? PositionHelper.createPosition(location.getLatitude(), location.getLongitude())
				                : InvalidPosition.INSTANCE;
	}
	
	@Override
	public Address getAddress() {
		return address;
	}

	@Override
	public Destination getDestination() {
		// Builds a new destination on each call from the address and position stored at
		// construction.
		return new DefaultDestination(getAddress(),getPosition());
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

	@Override
	public boolean isFavorite() {
		return false;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Position getPosition() {
		return position;
	}

	@Override
	public boolean isContact() {
		// True only when the type given at construction is CONTACT, even though getType always
		// reports SUGGESTION.
		return resultType == SearchResultType.CONTACT;
	}

	@Override
	public SearchResultType getType() {
		return SearchResultType.SUGGESTION;
	}
}
