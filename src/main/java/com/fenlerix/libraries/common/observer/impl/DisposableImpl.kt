/*
 * Ties one observer to the Unsubscriber it joined, so that calling dispose asks that unsubscriber
 * to remove exactly this observer.
 */
package com.fenlerix.libraries.common.observer.impl

import com.fenlerix.libraries.common.observer.Disposable
import com.fenlerix.libraries.common.observer.Observer
import com.fenlerix.libraries.common.observer.Unsubscriber

class DisposableImpl<Data>(val observer: Observer<Data>,val unsubscriber: Unsubscriber<Data>) : Disposable {

    override fun dispose() {
        unsubscriber.unsubscribe(observer)
    }
}
