/*
 * Adapts a two-argument lambda into a java.util.Comparator by passing each compare call straight
 * to it.
 */
package com.fenlerix.coyote.maps.here.services.navigation

import java.util.Comparator

class FunctionComparator<T>(private val function: (T, T) -> Int) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return function(a, b)
    }
}
