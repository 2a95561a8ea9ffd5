package com.fenlerix.libraries.common.observer

/**
 * Every subscribe call returns one of these to stop delivery to that observer.
 */
interface Disposable {
    /**
     * Unsubscribe the associated observer
     */
    fun dispose()
}
