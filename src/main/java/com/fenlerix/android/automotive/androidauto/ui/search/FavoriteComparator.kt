package com.fenlerix.android.automotive.androidauto.ui.search

import com.fenlerix.coyote.model.favorites.Favorite

/**
 * Orders favorites by their type value: home first, then work, then the others; favorites of the
 * same type keep their order (the sort is stable).
 */
class FavoriteComparator : Comparator<Favorite> {
    override fun compare(first: Favorite, second: Favorite): Int =
        first.type.value.compareTo(second.type.value)
}
