/*
 * Declares a stream's sending side: push values or errors, subscribe observers, check for
 * listeners, terminate.
 */
package com.fenlerix.libraries.common.observer

interface Emitter<Data> {
    fun onNext(data: Data)
    fun onError(message: String)
    fun subscribe(observer: Observer<Data>): Disposable
    fun isListened(): Boolean
    fun terminate()
}
