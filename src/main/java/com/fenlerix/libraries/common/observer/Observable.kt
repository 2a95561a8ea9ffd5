/*
 * Declares a source that observers subscribe to, returning a Disposable for cancelling.
 */
package com.fenlerix.libraries.common.observer

interface Observable<Data> {
    fun subscribe(observer: Observer<Data>): Disposable
}
