/*
 * Declares a one-result source, subscribed to by an observer or by error and success lambdas.
 */
package com.fenlerix.libraries.common.observer

interface Single<Data> {
    fun subscribe(observer: SingleObserver<Data>): Disposable
    fun subscribe(onError: (message: String) -> Unit, onSuccess: (data: Data) -> Unit): Disposable
}
