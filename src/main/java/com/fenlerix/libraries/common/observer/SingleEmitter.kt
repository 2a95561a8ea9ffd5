/*
 * Declares the sending side of a one-result stream: success or error, subscribers, listener check,
 * termination.
 */
package com.fenlerix.libraries.common.observer

interface SingleEmitter<Data> {
    fun onSuccess(data: Data)
    fun onError(message: String)
    fun subscribe(observer: SingleObserver<Data>): Disposable
    fun isListened(): Boolean
    fun terminate()
}
