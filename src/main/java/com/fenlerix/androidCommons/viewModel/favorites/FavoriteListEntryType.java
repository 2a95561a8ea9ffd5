/*
 * Two row kinds with integer ids; fromId maps 0 to ADD_FAVORITE and every other value, unknown
 * ones included, to ITEM_FAVORITE.
 */
package com.fenlerix.androidCommons.viewModel.favorites;

public enum FavoriteListEntryType {
    ADD_FAVORITE(0),
    ITEM_FAVORITE(1);

    private int mValue;

    FavoriteListEntryType(int value) {
        mValue = value;
    }

    public static FavoriteListEntryType fromId(int id) {
        switch (id) {
            case 0:
                return ADD_FAVORITE;
            default:
                return ITEM_FAVORITE;
        }
    }

    public final int id() {
        return value();
    }

    public final int value() {
        return mValue;
    }
}
