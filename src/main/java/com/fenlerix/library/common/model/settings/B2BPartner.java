/*
 * Maps an integer to a partner by declaration position, 0 NONE through 3 ORANGE_LU; any other
 * number returns NONE.
 */
package com.fenlerix.library.common.model.settings;

public enum B2BPartner {
    NONE,
    SFR,
    ORANGE,
    ORANGE_LU;

    public static B2BPartner get(int number) {
        for (B2BPartner group : values()) {
            if (group.ordinal() == number) {
                return group;
            }
        }
        return NONE;
    }
}
