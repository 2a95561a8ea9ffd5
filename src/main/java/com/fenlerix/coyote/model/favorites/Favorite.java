/*
 * Common view of a favorite destination, with a type that tells home and work favorites apart from
 * the rest.
 */
package com.fenlerix.coyote.model.favorites;

import com.fenlerix.coyote.services.destination.Destination;

public interface Favorite {

    enum FavoriteType {
        /**
         * Each type carries a fixed value of 1, 2 or 3, one above its ordinal.
         */
        HOME(1), WORK(2), OTHERS(3);

        private int mValue;
        FavoriteType(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    String getUniqueId();
    String getName();
    FavoriteType getType();
    Destination getDestination();

    boolean isHomeFavorite();
    boolean isWorkFavorite();
}
