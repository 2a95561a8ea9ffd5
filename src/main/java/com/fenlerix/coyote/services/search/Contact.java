/*
 * A mutable holder filled field by field through its setters; it has no constructor with
 * arguments, and each field stays null until its setter runs.
 */
package com.fenlerix.coyote.services.search;

import com.fenlerix.coyote.commons.Address;

/**
 * A phone contact found by ContactSearchService: one contact with one of its postal addresses.
 */
public class Contact {

    /**
     * The id, phone number and photo id can be set but have no getter here, so only the name,
     * photo URI and address can be read back.
     */
    private String id;
    private String name;
    private String phoneNumber;
    private String photoId;
    private String photoURI;
    private Address address;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getPhotoURI() {
        return photoURI;
    }

    public void setPhotoURI(String photoURI) {
        this.photoURI = photoURI;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }
}
