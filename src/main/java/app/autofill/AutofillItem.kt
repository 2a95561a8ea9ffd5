package app.autofill

/**
 * Never use as a key in hash-based collections, because hashCode always throws.
 */
class AutofillItem {
    // Items carry no state, so any two items compare equal.
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is AutofillItem) return false
        return true
    }

    // Hashing is not supported.
    override fun hashCode(): Int = throw NullPointerException()
}
