/*
 * Mutable address record for a destination: an id, a name, two address lines and a
 * point-of-interest category. The category is stored as its integer value and turned back into the
 * enum on read. equals and hashCode use the same five fields, so instances can serve as hash keys.
 */
package com.fenlerix.library.common.model.destination;

public class AddressModel {

    private String addressId;
    private String addressName;
    private String address1;
    private String address2;
    /**
     * Holds the category's integer value rather than the enum itself; the no-argument constructor
     * leaves it 0.
     */
    private int poiTypeInt;

    public AddressModel(String id, String name, String address1, String address2, DestinationModel.PoiCategory category) {
        this.addressId = id;
        this.addressName = name;
        this.address1 = address1;
        this.address2 = address2;
        // A null category throws NullPointerException, because getValue is called straight away.
        this.poiTypeInt = category.getValue();
    }

    public AddressModel() {

    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getAddressName() {
        return addressName;
    }

    public DestinationModel.PoiCategory getPoiType() {
        // Rebuilds the enum from the stored integer on each call, using the lookup in
        // DestinationModel.PoiCategory.
        return DestinationModel.PoiCategory.getPoiCategory(poiTypeInt);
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

    public void setPoiType(DestinationModel.PoiCategory category) {
        this.poiTypeInt = category.getValue();
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AddressModel that = (AddressModel) o;

        // The int field is compared first because it is cheapest. Each string field is then
        // compared null-safely, so two null fields count as equal.
        if (poiTypeInt != that.poiTypeInt) return false;
        if (addressId != null ? !addressId.equals(that.addressId) : that.addressId != null)
            return false;
        if (addressName != null ? !addressName.equals(that.addressName) : that.addressName != null)
            return false;
        if (address1 != null ? !address1.equals(that.address1) : that.address1 != null)
            return false;
        return address2 != null ? address2.equals(that.address2) : that.address2 == null;

    }

    @Override
    public int hashCode() {
        // Mixes the same fields that equals compares, using the usual multiply-by-31 chain with 0
        // for null, so equal objects always share a hash.
        int result = addressId != null ? addressId.hashCode() : 0;
        result = 31 * result + (addressName != null ? addressName.hashCode() : 0);
        result = 31 * result + (address1 != null ? address1.hashCode() : 0);
        result = 31 * result + (address2 != null ? address2.hashCode() : 0);
        result = 31 * result + poiTypeInt;
        return result;
    }
}
