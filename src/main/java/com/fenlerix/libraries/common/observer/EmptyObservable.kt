package com.fenlerix.libraries.common.observer

import com.fenlerix.libraries.common.observer.impl.DisposableEmpty

/**
 *
 * Init the empty Subject which notify of onComplete on subscribe
 */
class EmptyObservable<Data> : Observable<Data> {
    /**
     * Completes synchronously inside subscribe, before the disposable is returned; onNext is never
     * called.
     */
    override fun subscribe(observer: Observer<Data>): Disposable {
        observer.onComplete()
        return DisposableEmpty()
    }
}
