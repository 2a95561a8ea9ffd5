/*
 * Receives the single outcome of a Single, either a value or an error message.
 */
package com.fenlerix.libraries.common.observer

interface SingleObserver<Data> {
    fun onSuccess(data: Data)
    fun onError(message: String)
}
