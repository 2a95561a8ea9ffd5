package com.fenlerix.libraries.common.observer

import com.fenlerix.libraries.common.observer.impl.DisposableEmpty

/**
 * Init the empty Subject which notify of errorMessage on subscribe
 * @param errorMessage the message returned notify of onError
 *
 */
class ErrorObservable<Data> (errorMessage: String) : Observable<Data> {

    private val mErrorMessage: String = errorMessage

    override fun subscribe(observer: Observer<Data>): Disposable {
        // Delivered synchronously during subscribe, onError first and then onComplete; onNext is
        // never called.
        observer.onError(mErrorMessage)
        observer.onComplete()
        return DisposableEmpty()
    }

}
