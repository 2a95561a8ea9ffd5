/*
 * Declares how a SingleObserver is removed from its subscription.
 */
package com.fenlerix.libraries.common.observer

interface SingleUnsubscriber<Data> {
    fun unsubscribe(observer: SingleObserver<Data>)
}
