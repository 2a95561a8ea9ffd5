/*
 * The single-value version of DisposableImpl: it keeps one SingleObserver, and dispose asks its
 * SingleUnsubscriber to remove that observer.
 */
package com.fenlerix.libraries.common.observer.impl

import com.fenlerix.libraries.common.observer.Disposable
import com.fenlerix.libraries.common.observer.SingleObserver
import com.fenlerix.libraries.common.observer.SingleUnsubscriber

class SingleDisposableImpl<Data>(val observer: SingleObserver<Data>, val unsubscriber: SingleUnsubscriber<Data>) : Disposable {
    override fun dispose() {
        unsubscriber.unsubscribe(observer)
    }
}
