/*
 * Holds comparison helpers that put nulls before non-null values, plus access to the shared
 * NaturalOrder comparator.
 */
package ordering

/**
 * Comparator 'helper' methods
 */
object Comparators {

    fun <T> nullSafe(comparator: Comparator<T>): Comparator<T> {
        return java.util.Comparator.nullsFirst(comparator)
    }

    fun <T : Comparable<T>> compareNullable(a: T?, b: T?): Int {
        // The same reference, including two nulls, gives 0, and otherwise null comes first:
        // compareNullable(null, 3) is -1.
        if (a === b) {
            return 0
        } else if (a == null) {
            return -1
        } else if (b == null) {
            return 1
        } else {
            return a.compareTo(b)
        }
    }

    fun naturalOrder(): Comparator<Comparable<Any>> = NaturalOrder
}
