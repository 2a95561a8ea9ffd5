/*
 * Holds an immutable country and version pair; the no-argument constructor gives the placeholders
 * "NONE" and 0, which the validity checks reject.
 */
package com.fenlerix.library.common.model;

import java.io.Serializable;

public class CartographyModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String country;
    private final int version;

    public CartographyModel() {
        this.country = "NONE";
        this.version = 0;
    }

    public CartographyModel(String country, int version) {
        this.country = country;
        this.version = version;
    }

    public String getCountry() {
        return country;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Case is ignored, so "none" is invalid too, while a null country passes.
     */
    public boolean isCountryValid() {
        return !"NONE".equalsIgnoreCase(country);
    }

    public boolean isVersionValid() {
        return version != 0;
    }

    /**
     * Gives the same result as isCountryValid() && isVersionValid().
     */
    public boolean isValid() {
        return !"NONE".equalsIgnoreCase(country) && version != 0;
    }
}
