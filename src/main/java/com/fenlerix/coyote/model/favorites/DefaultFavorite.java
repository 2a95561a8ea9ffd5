/*
 * Mutable value object holding a favorite's destination, name, type, display order and unique id.
 * Equality and hashing cover all five fields, so two favorites with the same id but a different
 * order are unequal. Name, type and destination can be changed after construction; order and id
 * cannot.
 */
package com.fenlerix.coyote.model.favorites;

import com.fenlerix.coyote.services.destination.Destination;

public final class DefaultFavorite implements Favorite {

    /**
     * The name of the favorite
     */
    private String favoriteName;

    /**
     * The destination of the favorite
     */
    private Destination destination;

    /**
     * The type of the favorite.
     */
    private FavoriteType favoriteType;

    /**
     * The display order.
     */
    private int order;

    /**
     * The unique id of this favorite.
     */
    private String uniqueId;


    public DefaultFavorite(Destination destination, FavoriteType favoriteType, String name,
                           String uniqueId, int order) {
        this.favoriteName = name;
        this.destination = destination;
        this.favoriteType = favoriteType;
        this.uniqueId = uniqueId;
        this.order = order;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DefaultFavorite that = (DefaultFavorite) o;

        // Each of the five fields must match, and a null field matches only another null.
        if (order != that.order) return false;
        if (destination != null ? !destination.equals(that.destination) : that.destination != null)
            return false;
        if (favoriteType != that.favoriteType) return false;
        if (favoriteName != null ? !favoriteName.equals(that.favoriteName) : that.favoriteName != null)
            return false;
        return uniqueId != null ? uniqueId.equals(that.uniqueId) : that.uniqueId == null;
    }

    @Override
    public final int hashCode() {
        // Combines the same five fields as equals with the factor 31, counting nulls as 0. With
        // every field null and order 5, this gives 155.
        int result = destination != null ? destination.hashCode() : 0;
        result = 31 * result + (favoriteType != null ? favoriteType.hashCode() : 0);
        result = 31 * result + (favoriteName != null ? favoriteName.hashCode() : 0);
        result = 31 * result + order;
        result = 31 * result + (uniqueId != null ? uniqueId.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "DefaultFavorite{" +
                "mDestination=" + destination +
                ", mFavoriteType=" + favoriteType +
                ", mFavoriteName='" + favoriteName + '\'' +
                ", mFavoriteOrder=" + order +
                ", mUniqueId='" + uniqueId + '\'' +
                '}';
    }

    /**
     * Leaves every reference field null and order at 0.
     */
    private DefaultFavorite() {}

    public final String getUniqueId() {
        return uniqueId;
    }

    public final String getName() {
        return favoriteName;
    }

    public final FavoriteType getType() {
        return favoriteType;
    }

    public final int getOrder() {
        return order;
    }

    /**
     * Setters change fields that hashCode uses, so a favorite changed while held in a hash-based
     * set or map can no longer be found there.
     */
    public final void setDestination(Destination destination) {
        this.destination = destination;
    }

    public final void setFavoriteName(String favoriteName) {
        this.favoriteName = favoriteName;
    }

    public final void setFavoriteType(FavoriteType favoriteType) {
        this.favoriteType = favoriteType;
    }

    public final Destination getDestination() {
        return destination;
    }

    @Override
    public final boolean isHomeFavorite() {
        // A null type makes both this method and isWorkFavorite return false.
        return this.favoriteType == FavoriteType.HOME;
    }

    @Override
    public final boolean isWorkFavorite() {
        return this.favoriteType == FavoriteType.WORK;
    }
}
