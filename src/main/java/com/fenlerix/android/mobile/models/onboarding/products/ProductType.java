package com.fenlerix.android.mobile.models.onboarding.products;

/**
 * Product type enumeration.
 *
 */
public enum ProductType {

    OPTION("OPT"),
    SUBSCRIPTION("ABO");

    private String mCategory;

    /**
     * Constructor.
     *
     * @param category String representing the product's type.
     */
    ProductType(String category) {
        this.mCategory = category;
    }

    /**
     * Returns the API category code, so string concatenation gives "OPT" or "ABO" rather than the
     * constant name.
     */
    @Override
    public String toString() {
        return mCategory;
    }
}
