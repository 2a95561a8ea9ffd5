/*
 * Wraps one contact and a prebuilt destination as a contact-type search result. The contact's
 * first-name field is read as the display name, and its last-name field is read as a single-line
 * postal address, so the Contact passed in must be filled that way. The position is never known
 * here.
 */
package com.fenlerix.android.icoyote.services.search;

import com.fenlerix.android.jump.data.Contact;
import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.position.InvalidPosition;
import com.fenlerix.coyote.services.position.Position;
import com.fenlerix.coyote.services.search.SearchResult;
import com.fenlerix.coyote.services.search.SearchResultType;

/**
 * Search result resulting from a provider search in contacts.
 */
public class ContactSearchResult implements SearchResult {

    /**
     * Read on each getName, getAddressLine and getAddress call, and never replaced after
     * construction.
     */
    private Contact contact;
    private final Destination destination;

    public ContactSearchResult(Contact contact, Destination destination) {
        this.contact = contact;
        this.destination = destination;
    }

    @Override
    public Destination getDestination() {
        return destination;
    }

    public final String getAddressLine() {
        return contact.getAddress();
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
    public String getName() {
        return contact.getFirstName();
    }

    @Override
    public Address getAddress() {
        // The last-name field holds the formatted postal address, so it is parsed back into an
        // Address here, and a new Address is built on every call.
        final Address address = Address.fromSingleLine(contact.getLastName());
        return address;
    }

    @Override
    public Position getPosition() {
        // Contacts carry no coordinates, so the invalid-position marker is returned rather than
        // null.
        return InvalidPosition.INSTANCE;
    }
}
