/*
 * Declares how an Observer is removed from its subscription.
 */
package com.fenlerix.libraries.common.observer

interface Unsubscriber<Data> {
    fun unsubscribe(observer: Observer<Data>)
}
