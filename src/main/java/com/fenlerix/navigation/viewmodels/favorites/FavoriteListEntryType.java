/*
 * Names the two favorite-list view types: 0 for the add entry and 1 for a favorite row.
 */
package com.fenlerix.navigation.viewmodels.favorites;

public enum FavoriteListEntryType {
    ADD_FAVORITE(0),
    ITEM_FAVORITE(1)
    ;

    private int mValue;

    FavoriteListEntryType(int id) {
        mValue = id;
    }

    public int id() {
        return mValue;
    }

    public int value() {
        return mValue;
    }

    /**
     * Any id other than 0, including negative ones, maps to ITEM_FAVORITE.
     */
    public static FavoriteListEntryType fromId(int i) {
        switch (i) {
            case 0:
                return ADD_FAVORITE;
        }
        return ITEM_FAVORITE;
    }
}
