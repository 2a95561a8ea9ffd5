package com.here.android.mpa.search;

/*
 * Stand-in for the map SDK class com.here.android.mpa.search.Address (not served by any registry);
 * written from the app's calls. The postal address of a location.
 */
public class Address {
    private final String text;
    private final String houseNumber;
    private final String street;
    private final String postalCode;
    private final String city;
    private final String countryName;

    Address(String text, String houseNumber, String street, String postalCode, String city, String countryName) {
        this.text = text;
        this.houseNumber = houseNumber;
        this.street = street;
        this.postalCode = postalCode;
        this.city = city;
        this.countryName = countryName;
    }

    public String getText() {
        return text;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getStreet() {
        return street;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCity() {
        return city;
    }

    public String getCountryName() {
        return countryName;
    }
}
