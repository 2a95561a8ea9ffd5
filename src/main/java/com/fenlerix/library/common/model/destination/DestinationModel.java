/*
 * Holds one destination: a named address with coordinates, a favorite type and order, a recent
 * order, a POI category and a sync status. It also derives the strings shown for it from whichever
 * of name, address name and address lines are set. Favorite type and category are stored as ints
 * and mapped back to enum constants by index on read, with indexes past the end read as NONE. The
 * full constructor fills in a missing address id from the name, address lines and coordinates, and
 * equals and hashCode cover all sixteen instance fields, distance included.
 */
package com.fenlerix.library.common.model.destination;

import java.io.Serializable;

import util.StringIdGenerator;

/**
 * POJO describing a destination of different category
 */
public class DestinationModel implements Serializable {

    private static final long serialVersionUID = -4001541819568480729L;

    /**
     * Named order values for recentOrder (-1) and favoriteOrder (0); nothing in this class reads
     * them.
     */
    public static final int RECENT_NO_ORDER = -1;
    public static final int FAVORITE_NO_ORDER = 0;

    private String uniqueId;
    private String name;
    private String photoId;
    private String addressId;
    private String addressName;
    private String address1;
    private String address2;
    private String country;
    private double latitude;
    private double longitude;
    /**
     * Written as the enum ordinal and read back by index in getPoiCategory; for PoiCategory the
     * ordinal and getValue are equal.
     */
    private int poiCategoryInt;
    /**
     * The full constructor stores getValue() and setFavoriteType stores ordinal(); both give the
     * same number for every FavoriteType constant.
     */
    private int favoriteTypeInt;
    private int favoriteOrder;
    private int recentOrder;
    private int syncStatus;
    /**
     * Stays -1 unless the 16-argument constructor sets it; there is no setter, and the copy
     * constructor goes through the 15-argument one, so copies carry -1.
     */
    private double distance = -1;

    public DestinationModel() {

    }

    // Derives the address id from the name, address lines and position
    private void generateAddressId() {
        // Because && binds tighter than ||, this reads as "address1 non-empty OR (both coordinates
        // non-zero)". With no address1, a position of 0.0/0.0 leaves addressId unchanged, so it
        // stays null or empty.
        if ((address1 != null && !address1.isEmpty()) || latitude != 0.0 && longitude != 0.0 ) {
            // Null strings format as "null", and only longitude is preceded by a space; e.g. name
            // "N", address1 "A", address2 null, latitude 1.5 and longitude 2.25 give "NAnull1.5
            // 2.25".
            String tmpAdrId = String.format("%s%s%s%s %s", name, address1,address2,latitude, longitude);
            addressId = StringIdGenerator.generateId(tmpAdrId);
        }
    }

    public enum FavoriteType {

        NONE(0),
        WORK(1),
        HOME(2),
        OTHERS(3);

        private final int mValue;

        FavoriteType(final int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

        /**
         * Numbers outside 0..3 give NONE.
         */
        public static FavoriteType getFavoriteType(final int value) {
            return getFavoriteType(value, NONE);
        }

        /**
         * Matches by stored number and falls back to the caller's default, e.g. 2 gives HOME while
         * 9 gives defaultType.
         */
        public static FavoriteType getFavoriteType(final int value, final FavoriteType defaultType) {
            if (value == NONE.getValue()) {
                return NONE;
            } else if (value == WORK.getValue()) {
                return WORK;
            } else if (value == HOME.getValue()) {
                return HOME;
            } else if (value == OTHERS.getValue()) {
                return OTHERS;
            }
            return defaultType;
        }
    }

    public enum PoiCategory {
        NONE(0),
        CONTACT(1),
        AIRPORT(2),
        BANK(3),
        BUS(4),
        CAR_WORKSHOP(5),
        COMPANY(6),
        CULTURE(7),
        EDUCATION(8),
        GAS(9),
        HEALTH(10),
        HOBBIES(11),
        HOTEL(12),
        LOCALITY(13),
        OFFICIAL_BUILDING(14),
        PARKING(15),
        PICNIC(16),
        RESTAURANT(17),
        SHOP(18),
        TAXI(19),
        TOILET(20),
        TRAIN(21);

        private final int mValue;

        PoiCategory(final int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

        /**
         * Numbers outside 0..21 fall back to NONE.
         */
        public static PoiCategory getPoiCategory(final int value) {
            return getPoiCategory(value, NONE);
        }

        /**
         * Checks each constant in declaration order; the values run 0 to 21 with no gaps, so each
         * in-range number finds exactly one constant and any other returns defaultCategory.
         */
        public static PoiCategory getPoiCategory(final int value, final PoiCategory defaultCategory) {
            if (value == NONE.getValue()) {
                return NONE;
            } else if (value == CONTACT.getValue()) {
                return CONTACT;
            } else if (value == AIRPORT.getValue()) {
                return AIRPORT;
            } else if (value == BANK.getValue()) {
                return BANK;
            } else if (value == BUS.getValue()) {
                return BUS;
            } else if (value == CAR_WORKSHOP.getValue()) {
                return CAR_WORKSHOP;
            } else if (value == COMPANY.getValue()) {
                return COMPANY;
            } else if (value == CULTURE.getValue()) {
                return CULTURE;
            } else if (value == EDUCATION.getValue()) {
                return EDUCATION;
            } else if (value == GAS.getValue()) {
                return GAS;
            } else if (value == HEALTH.getValue()) {
                return HEALTH;
            } else if (value == HOBBIES.getValue()) {
                return HOBBIES;
            } else if (value == HOTEL.getValue()) {
                return HOTEL;
            } else if (value == LOCALITY.getValue()) {
                return LOCALITY;
            } else if (value == OFFICIAL_BUILDING.getValue()) {
                return OFFICIAL_BUILDING;
            } else if (value == PARKING.getValue()) {
                return PARKING;
            } else if (value == PICNIC.getValue()) {
                return PICNIC;
            } else if (value == RESTAURANT.getValue()) {
                return RESTAURANT;
            } else if (value == SHOP.getValue()) {
                return SHOP;
            } else if (value == TAXI.getValue()) {
                return TAXI;
            } else if (value == TOILET.getValue()) {
                return TOILET;
            } else if (value == TRAIN.getValue()) {
                return TRAIN;
            }
            return defaultCategory;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a subclass instance never equals a plain
        // DestinationModel.
        if (o == null || getClass() != o.getClass()) return false;

        DestinationModel that = (DestinationModel) o;

        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which keeps
        // equals consistent with the doubleToLongBits hashing in hashCode.
        if (Double.compare(that.latitude, latitude) != 0) return false;
        if (Double.compare(that.longitude, longitude) != 0) return false;
        if (favoriteTypeInt != that.favoriteTypeInt) return false;
        if (favoriteOrder != that.favoriteOrder) return false;
        if (recentOrder != that.recentOrder) return false;
        if (poiCategoryInt != that.poiCategoryInt) return false;
        if (syncStatus != that.syncStatus) return false;
        if (Double.compare(that.distance, distance) != 0) return false;
        if (uniqueId != null ? !uniqueId.equals(that.uniqueId) : that.uniqueId != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (photoId != null ? !photoId.equals(that.photoId) : that.photoId != null) return false;
        if (addressId != null ? !addressId.equals(that.addressId) : that.addressId != null) return false;
        if (addressName != null ? !addressName.equals(that.addressName) : that.addressName != null)
            return false;
        if (address1 != null ? !address1.equals(that.address1) : that.address1 != null) return false;
        if (address2 != null ? !address2.equals(that.address2) : that.address2 != null) return false;
        return country != null ? country.equals(that.country) : that.country == null;

    }

    @Override
    public int hashCode() {
        // Combines the same sixteen fields as equals with the multiply-by-31 pattern, counting
        // null strings as 0.
        int result;
        long temp;
        result = uniqueId != null ? uniqueId.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (photoId != null ? photoId.hashCode() : 0);
        result = 31 * result + (addressId != null ? addressId.hashCode() : 0);
        result = 31 * result + (addressName != null ? addressName.hashCode() : 0);
        result = 31 * result + (address1 != null ? address1.hashCode() : 0);
        result = 31 * result + (address2 != null ? address2.hashCode() : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        temp = Double.doubleToLongBits(latitude);
        // Folds the 64 bits of the double into an int by XORing the high half with the low half.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + favoriteTypeInt;
        result = 31 * result + favoriteOrder;
        result = 31 * result + recentOrder;
        result = 31 * result + poiCategoryInt;
        result = 31 * result + syncStatus;
        temp = Double.doubleToLongBits(distance);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    public DestinationModel(DestinationModel destinationModel) {
        // Copies through getters, so null address1, address2 and country become "" in the copy,
        // and favorite type and category are re-read as enums. Distance is not passed, so the copy
        // gets -1. Because the address id is passed, it is regenerated only when it was null or
        // empty.
        this(destinationModel.getUniqueId(), destinationModel.getName(), destinationModel.getPhotoId(),
                destinationModel.getAddressId(), destinationModel.getAddressName(), destinationModel.getAddress1(),
                destinationModel.getAddress2(), destinationModel.getCountry(), destinationModel.getLatitude(),
                destinationModel.getLongitude(),
                destinationModel.getFavoriteType(), destinationModel.getFavoriteOrder(),
                destinationModel.getRecentOrder(),
                destinationModel.getPoiCategory(), destinationModel.getSyncStatus());

    }

    public DestinationModel(String uniqueId, String name, String photoId, String addressId, String addressName,
                            String address1, String address2, String country,
                            double latitude, double longitude, FavoriteType favoriteType, final int favoriteOrder,
                            final int recentOrder, PoiCategory poiCategory,
                            final int syncStatus, double distance) {
        this.uniqueId = uniqueId;
        this.name = name;
        this.photoId = photoId;
        this.addressId = addressId;
        this.addressName = addressName;
        this.address1 = address1;
        this.address2 = address2;
        this.country = country;
        this.latitude = latitude;
        this.longitude = longitude;
        // A null favoriteType here, or a null poiCategory two lines below, throws
        // NullPointerException.
        this.favoriteTypeInt = favoriteType.getValue();
        this.favoriteOrder = favoriteOrder;
        this.recentOrder = recentOrder;
        this.poiCategoryInt = poiCategory.ordinal();
        this.syncStatus = syncStatus;
        this.distance = distance;
        // Only a missing or empty id triggers derivation, so an id passed in is kept even if it no
        // longer matches the address fields.
        if (addressId == null || addressId.isEmpty()) {
            generateAddressId();
        }
    }

    public DestinationModel(String uniqueId, String name, String photoId, String addressId, String addressName,
                            String address1, String address2, String country,
                            double latitude, double longitude, FavoriteType favoriteType, final int favoriteOrder,
                            final int recentOrder, PoiCategory poiCategory,
                            final int syncStatus) {
        this(uniqueId, name, photoId, addressId, addressName,
             address1, address2, country,
             latitude, longitude, favoriteType, favoriteOrder,
             recentOrder, poiCategory,
             syncStatus, -1);
    }

    /**
     * Every other field keeps its default: null strings, zero coordinates, orders and ints
     * (favorite type and category read as NONE), and distance -1.
     */
    public DestinationModel(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    private boolean isFavoriteHome() {
        // Compares against the ordinal, which for HOME is 2, the same as its stored value.
        return (favoriteTypeInt == FavoriteType.HOME.ordinal());
    }

    private boolean isFavoriteHomeWork() {
        return isFavoriteWork() || isFavoriteHome();
    }

    private boolean isFavoriteWork() {
        return favoriteTypeInt == FavoriteType.WORK.ordinal();
    }

    /**
     * With a title (name, address name, or a HOME or WORK favorite), returns address1 if set, else
     * address2. With no title and both lines set, it returns address2, because getDisplayName then
     * already returns address1. Any other case gives "", e.g. no title and only address1 set.
     */
    public String getDisplayAddress1() {
        String displayAddress1 = "";
        if ((hasAddressName() || isFavoriteHomeWork() || hasName()) && (hasAddress1())) {
            displayAddress1 = address1;
        } else if (!hasAddressName() && !isFavoriteHomeWork() && !hasName() && hasAddress1() && hasAddress2()) {
            displayAddress1 = address2;
        } else if ((hasAddressName() || isFavoriteHomeWork() || hasName()) && !hasAddress1() && hasAddress2()) {
            displayAddress1 = address2;
        }
        return displayAddress1;
    }

    /**
     * Returns address2 only when a title exists and both lines are set, which is exactly when
     * getDisplayAddress1 returned address1; otherwise it returns "".
     */
    public String getDisplayAddress2() {
        String displayAddress2 = "";
        if ((hasAddressName() || isFavoriteHomeWork() || hasName()) && hasAddress2() && hasAddress1()) {
            displayAddress2 = address2;
        }
        return displayAddress2;
    }

    /**
     * Returns the first non-empty value of name, address name, address1 and address2, else ""; the
     * favorite type plays no part here.
     */
    public String getDisplayName() {
        String displayName = "";
        if (hasName()) {
            displayName = getName();
        } else if (hasAddressName()) {
            displayName = getAddressName();
        } else if (hasAddress1()) {
            displayName = address1;
        } else if (hasAddress2()) {
            displayName = address2;
        }
        return displayName;
    }

    /**
     * Compares address ids only, so two entries with different names but the same id count as the
     * same address.
     */
    public boolean areAddressIdentical(DestinationModel other) {
        return this.addressId.equals(other.getAddressId());
    }

    public String getAddress1() {
        // Null reads as "", unlike getName and getAddressName, which can return null.
        return address1 ==  null ? "" : address1;
    }

    public String getAddress2() {
        return address2 ==  null ? "" : address2;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getCountry() {
        return country ==  null ? "" : country;
    }

    public double getDistance() {
        return distance;
    }

    public int getFavoriteOrder() {
        return favoriteOrder;
    }

    public FavoriteType getFavoriteType() {
        // Uses the stored int as an index into values(); an index of 4 or more gives NONE.
        return (this.favoriteTypeInt < FavoriteType.values().length) ? FavoriteType.values()[this.favoriteTypeInt] : FavoriteType.NONE;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getPhotoId() {
        return photoId;
    }

    public PoiCategory getPoiCategory() {
        // Uses the stored int as an index into values(); an index of 22 or more gives NONE.
        return (poiCategoryInt < PoiCategory.values().length) ? PoiCategory.values()[poiCategoryInt] : PoiCategory.NONE;
    }

    public int getRecentOrder() {
        return recentOrder;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public boolean hasAddress1() {
        return (address1 != null && !address1.isEmpty());
    }


    public boolean hasAddress2() {
        return (address2 != null && !address2.isEmpty());
    }

    public boolean hasAddressName() {
        return (addressName != null && !addressName.isEmpty());
    }

    public boolean hasName() {
        return (name != null) && !name.isEmpty();
    }

    public boolean hasValidPosition() {
        // A value of -1000 in either coordinate marks no position; 0.0/0.0 still counts as valid
        // here, although generateAddressId skips a zero coordinate.
        return ((latitude != -1000) && (longitude != -1000));
    }

    public boolean isSet() {
        // Uses the same non-empty test the full constructor uses to decide whether to derive an
        // id, so it is true once an id was passed in, derived or set.
        return ((addressId != null) && !addressId.isEmpty());
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Replaces all the address fields at once without deriving an id, so a null or empty addressId
     * passed here stays as it is; name, photo, favorite, order, sync and distance fields are left
     * untouched.
     */
    public void setAdress(String addressId, String addressName, String address1, String address2,
                          String country, double latitude, double longitude, PoiCategory poiCategory) {

        this.addressId = addressId;
        this.addressName = addressName;
        this.address1 = address1;
        this.address2 = address2;
        this.country = country;
        this.latitude = latitude;
        this.longitude = longitude;
        this.poiCategoryInt = poiCategory.ordinal();
    }

    public void setFavoriteOrder(int favoriteOrder) {
        this.favoriteOrder = favoriteOrder;
    }

    public void setFavoriteType(FavoriteType favoriteType) {
        // Stores the ordinal, which for every FavoriteType constant equals getValue, so this
        // setter and the full constructor produce the same number.
        this.favoriteTypeInt = favoriteType.ordinal();
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public void setPoiCategory(PoiCategory poiCategory) {
        this.poiCategoryInt = poiCategory.ordinal();
    }

    public void setRecentOrder(int recentOrder) {
        this.recentOrder = recentOrder;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Override
    public String toString() {
        // Returns only the unique id, which is null for an instance built with the no-argument
        // constructor.
        return uniqueId;
    }
}
