/*
 * Adapts an error lambda and a success lambda into a SingleObserver, forwarding each callback to
 * the matching function.
 */
package com.fenlerix.libraries.common.observer

class SingleObserverLambda<Data>(onErrorFct: (message: String) -> Unit, onSuccessFct: (data: Data) -> Unit) : SingleObserver<Data> {

    val onErrorFct: (message: String) -> Unit
    val onSuccessFct: (data: Data) -> Unit

    init {
        this.onErrorFct = onErrorFct
        this.onSuccessFct = onSuccessFct
    }

    override fun onError(message: String) {
        onErrorFct.invoke(message)
    }

    override fun onSuccess(data: Data) {
        onSuccessFct.invoke(data)
    }

}
