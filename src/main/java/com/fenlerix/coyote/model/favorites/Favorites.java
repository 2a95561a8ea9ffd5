/*
 * Wraps a list of favorites so it can be iterated and compared as a multiset. Equality ignores
 * order but counts duplicates, and the hash code sums element hashes, so equal wrappers hash
 * alike.
 */
package com.fenlerix.coyote.model.favorites;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class Favorites implements Iterable<Favorite>{

    private List<Favorite> favoriteList;

    public Favorites() {
        // The no-argument form starts from an empty ArrayList.
        this(new ArrayList<>());
    }

    public Favorites(List<Favorite> favoriteList) {
        // The given list is stored without copying, so later changes to it show through this
        // wrapper; null is accepted.
        this.favoriteList = favoriteList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Favorites other = (Favorites) obj;
        // isEqualCollection matches elements with their counts regardless of order: [a, b, a]
        // equals [a, a, b] but not [a, b]. A null list equals only another null list.
        return favoriteList != null ? CollectionUtils.isEqualCollection(this.favoriteList, other.favoriteList) : other.favoriteList == null;
    }

    @Override
    public int hashCode() {
        // Summed, so the order does not count, as in equals.
        int result = 0;
        // A null list hashes to 0, the same as an empty one.
        if (favoriteList != null) {
            for (Favorite favorite : favoriteList) {
                result += favorite != null ? favorite.hashCode() : 0;
            }
        }
        return result;
    }

    @Override
    public Iterator<Favorite> iterator() {
        return favoriteList.iterator();
    }
}
