/*
 * Holds a mutable Int total that add shifts by any signed amount; overflow wraps.
 */
package app.counter

data class DeltaCounter(var count: Int = 0) {
    fun add(amount : Int) {
        count+= amount
    }
}
