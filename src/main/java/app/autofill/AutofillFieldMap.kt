/*
 * Holds autofill items keyed by integer id in a mutable map.
 */
package app.autofill

class AutofillFieldMap {

    val entries = mutableMapOf<Int, AutofillItem>()

    fun findItem(id: Int, value: String) {

        val item = entries[id] ?: return

    }

}
