/*
 * Maps an integer to a group by declaration position, 0 NONE through 3 ALERT; any other number
 * returns NONE.
 */
package com.fenlerix.library.common.model.settings;

public enum DataGroup {
    NONE,
    ALL,
    USAGE,
    ALERT;

    public static DataGroup get(int number) {
        for (DataGroup group : values()) {
            if (group.ordinal() == number) {
                return group;
            }
        }
        return NONE;
    }
}
