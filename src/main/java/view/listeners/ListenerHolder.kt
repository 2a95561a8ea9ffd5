/*
 * Holds pooling-container listeners in an ArrayList; duplicates are allowed, and removal drops the
 * first equal entry.
 */
package view.listeners

internal class ListenerHolder {
    private val listeners = ArrayList<PoolingContainerListener>()

    fun addListener(listener: PoolingContainerListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: PoolingContainerListener) {
        listeners.remove(listener)
    }
}
