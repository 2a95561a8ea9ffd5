package ordering

/**
 * Defines a comparator whose natural ordering is used.
 */
internal object NaturalOrder : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return a.compareTo(b)
    }

    /**
     * Returns the shared ReverseOrder singleton, so nothing is allocated.
     */
    override fun reversed(): Comparator<Comparable<Any>> {
        return ReverseOrder
    }
}
