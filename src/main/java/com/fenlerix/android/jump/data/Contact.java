/*
 * Holds a contact's name, phone, company, email and address as mutable strings, though only the
 * names and address can be read back. toString joins first and last name with one space.
 */
package com.fenlerix.android.jump.data;

public class Contact {
    /**
     * Names start as empty strings while the other fields start null, so a fresh contact's
     * toString gives a single space.
     */
    private String firstName = "";
    private String lastName = "";
    private String phoneNumber;
    private String company;
    private String email;
    private String address;

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public final String getFirstName() {
        return firstName;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final String getLastName() {
        return lastName;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public String toString() {
        // A name set to null prints as the text null, e.g. first null and last Smith gives "null
        // Smith".
        return firstName + " " + lastName;
    }

    public final void setCompany(String company) {
        this.company = company;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getAddress() {
        return address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }
}
