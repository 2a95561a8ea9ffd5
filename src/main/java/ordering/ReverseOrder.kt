package ordering

/**
 * Defines a comparator whose natural ordering is reversed.
 */
internal object ReverseOrder : Comparator<Comparable<Any>> {

    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrder
    }

    /**
     * Arguments are swapped, so compare(1, 2) is positive and larger values sort first.
     */
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }
}
