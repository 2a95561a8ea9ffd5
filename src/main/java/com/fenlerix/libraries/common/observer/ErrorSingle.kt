package com.fenlerix.libraries.common.observer

import com.fenlerix.libraries.common.observer.impl.DisposableEmpty

/**
 * Init the empty Subject which notify of errorMessage on subscribe
 * @param errorMessage the message returned notify of onError
 *
 */
class ErrorSingle<Data> (private val errorMessage: String) : Single<Data> {

    /**
     * Fails synchronously during subscribe, giving every subscriber the same message; onSuccess is
     * never called.
     */
    override fun subscribe(observer: SingleObserver<Data>): Disposable {
        observer.onError(errorMessage)
        return DisposableEmpty()
    }

    /**
     * Same as above for lambdas; onSuccess is never invoked.
     */
    override fun subscribe(onError: (message: String) -> Unit, onSuccess: (data: Data) -> Unit): Disposable {
        onError.invoke(errorMessage)
        return DisposableEmpty()
    }
}
