/*
 * Guards a mutable list with the instance's own monitor so adds, removals, reads and iteration
 * from several threads run one at a time.
 */
package com.fenlerix.libraries.common

class SynchronizedList<T> {

    var mList = mutableListOf<T>()

    fun add(obj: T) { synchronized(this) { mList.add(obj) } }
    fun clear() = synchronized(this) { mList.clear() }
    fun remove(obj: T) { synchronized(this) { mList.remove(obj) } }

    /**
     * The lambda runs while the lock is held, so other threads block until every element has been
     * visited.
     */
    fun forEach(lambda: (element: T) -> Unit) = synchronized(this) {
        for (element in mList) {
            lambda.invoke(element)
        }
    }

    fun get(index : Int) : T {
        return synchronized(this) { mList.get(index) }
    }

    fun isEmpty(): Boolean {
        return synchronized(this) { mList.isEmpty() }
    }
}
