/*
 * Search result backed by a device contact. The name and address come from the Contact, the
 * Destination is given at construction, the position is always InvalidPosition.INSTANCE, and the
 * type is CONTACT. Of the favorite, history and contact flags, only isContact returns true. The
 * constructor is package-private, so instances are created inside this package, for example by
 * ContactSearchService.
 */
package com.fenlerix.coyote.services.search;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.position.InvalidPosition;

public class ContactSearchResult implements SearchResult {

    private final Contact mContact;
    private final Destination mDestination;

    ContactSearchResult(Contact contact, Destination destination) {
        mContact = contact;
        mDestination = destination;
    }

    @Override
    public Address getAddress() {
        return mContact.getAddress();
    }

    public String getContactPhotoURI() { return mContact.getPhotoURI(); }

    @Override
    public Destination getDestination() {
        return mDestination;
    }

    @Override
    public String getName() {
        return mContact.getName();
    }

    @Override
    public Position getPosition() {
        return InvalidPosition.INSTANCE;
    }

    @Override
    public SearchResultType getType() {
        return SearchResultType.CONTACT;
    }

    @Override
    public boolean isContact() {
        return true;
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
