/*
 * Represents a destination address in two forms: display lines only, or structured parts that the
 * first constructor joins into those lines. The lines-based constructor sets the identity fields.
 * When no id is passed, it derives one from the name and lines, or uses an empty string if line1
 * is empty. equals, hashCode and toString use only the name, both lines, the id and the POI type,
 * so the structured parts never affect equality.
 */
package com.fenlerix.coyote.commons;

import com.fenlerix.coyote.services.destination.AddressPoiType;
import com.fenlerix.coyote.utils.Md5Helper;
import com.fenlerix.utils.StringUtils;

import java.io.Serializable;

public class Address implements Serializable {
    private final String mName;
    private final String mLine1;
    private final String mLine2;
    private final String mAddressId;
    private final AddressPoiType mPoiType;

    /**
     * Set only by the structured constructor; addresses built from lines or fromSingleLine return
     * null from these getters.
     */
    private String mHouseNumber;
    private String mStreet;
    private String mPostalCode;
    private String mCity;
    private String mCountryName;

    public Address(String name, String houseNumber, String street, String postalCode, String city,
                   String countryName, AddressPoiType poiType) {
        // Example: ("Home", "12", "Main St", "75001", "Paris", "France") gives line1 "12, Main St"
        // and line2 "75001, Paris, France". Both lines always contain ", ", so isSet is true for
        // every address built this way.
        this(name, houseNumber + ", " + street, postalCode + ", " + city + ", " + countryName,
                null, poiType);
        // These assignments must follow the delegating this(...) call, which Java requires to come
        // first; that is why these fields are not final.
        mHouseNumber = houseNumber;
        mStreet = street;
        mPostalCode = postalCode;
        mCity = city;
        mCountryName = countryName;
    }

    public Address(final String name,
                   final String line1,
                   final String line2,
                   final String addressId,
                   AddressPoiType poiType) {
        // If addressId fails the StringUtils.isNullOrEmpty check and line1 is null or empty, the
        // id becomes the empty string. Otherwise the text passed to Md5Helper.toMd5Hex is the
        // three values joined with no separator, and String.format writes a null name or line2 as
        // the text null.
        mName = name;
        mLine1 = line1;
        mLine2 = line2;
        // Without an explicit id, one is derived from the name and both lines
        mAddressId = StringUtils.isNullOrEmpty(addressId)
                ? line1 != null && !line1.isEmpty()
                    ? Md5Helper.toMd5Hex(String.format("%s%s%s", name, line1, line2))
                    : ""
                : addressId;
        mPoiType = poiType;
    }

    /**
     * The text serves as both name and id, with empty lines, so isSet returns false. For an empty
     * input the id check fails and line1 is empty, so the id is "".
     */
    public static Address fromSingleLine(String singleLine) {
        return new Address(singleLine, "", "", singleLine, AddressPoiType.NONE);
    }

    public String getAddressId() {
        return mAddressId;
    }

    public String getCity() {
        return mCity;
    }

    public String getCountryName() {
        return mCountryName;
    }

    public String getHouseNumber() {
        return mHouseNumber;
    }

    public String getLine1() {
        return mLine1;
    }

    public String getLine2() {
        return mLine2;
    }

    public String getName() {
        return mName;
    }

    public AddressPoiType getPoiType() {
        return mPoiType;
    }

    public String getPostalCode() {
        return mPostalCode;
    }

    public String getStreet() {
        return mStreet;
    }

    /**
     * Both lines must be non-null here, because isEmpty is called on each of them.
     */
    public boolean isSet() {
        return !mLine1.isEmpty() && !mLine2.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Address address = (Address) o;

        // Each string field is compared null-safely, and two nulls count as equal. The POI type is
        // compared with ==, which is correct for enum constants.
        if (mName != null ? !mName.equals(address.mName) : address.mName != null) {
            return false;
        }
        if (mLine1 != null ? !mLine1.equals(address.mLine1) : address.mLine1 != null) {
            return false;
        }
        if (mLine2 != null ? !mLine2.equals(address.mLine2) : address.mLine2 != null) {
            return false;
        }
        if (mAddressId != null ? !mAddressId.equals(address.mAddressId) : address.mAddressId != null) {
            return false;
        }
        return mPoiType == address.mPoiType;
    }

    /**
     * Hashes the same five fields that equals compares, combined with the usual factor of 31, so
     * equal addresses always get equal hash codes.
     */
    @Override public int hashCode() {
        int result = mName != null ? mName.hashCode() : 0;
        result = 31 * result + (mLine1 != null ? mLine1.hashCode() : 0);
        result = 31 * result + (mLine2 != null ? mLine2.hashCode() : 0);
        result = 31 * result + (mAddressId != null ? mAddressId.hashCode() : 0);
        result = 31 * result + (mPoiType != null ? mPoiType.hashCode() : 0);
        return result;
    }

    /**
     * Omits the structured parts, so two addresses with equal output here can still differ in city
     * or postal code.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Address{mName='");
        sb.append(mName).append('\'');
        sb.append(", mLine1='").append(mLine1).append('\'');
        sb.append(", mLine2='").append(mLine2).append('\'');
        sb.append(", mAddressId='").append(mAddressId).append('\'');
        sb.append(", mPoiType=").append(mPoiType);
        sb.append('}');
        return sb.toString();
    }
}
