/*
 * Receives a stream's values, error messages and completion through three callbacks.
 */
package com.fenlerix.libraries.common.observer

interface Observer<Data> {
    fun onNext(data: Data)
    fun onError(message: String)
    fun onComplete()
}
