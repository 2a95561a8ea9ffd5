/*
 * Keeps SingleObservers in a plain mutable list and forwards each onSuccess or onError call to all
 * of them. subscribe returns a SingleDisposableImpl that unsubscribes through this emitter. Unlike
 * EmitterImpl, terminate only clears the list and sends no completion signal.
 */
package com.fenlerix.libraries.common.observer.impl

import com.fenlerix.libraries.common.observer.Disposable
import com.fenlerix.libraries.common.observer.SingleEmitter
import com.fenlerix.libraries.common.observer.SingleObserver
import com.fenlerix.libraries.common.observer.SingleUnsubscriber

class SingleEmitterImpl<Data> : SingleEmitter<Data>, SingleUnsubscriber<Data> {

    /**
     * An observer subscribed twice gets each event twice, and remove drops only its first entry.
     */
    val observers = mutableListOf<SingleObserver<Data>>()

    override fun isListened() = observers.isNotEmpty()

    override fun subscribe(observer: SingleObserver<Data>): Disposable {
        this.observers.add(observer)
        return SingleDisposableImpl(observer,this)
    }

    override fun unsubscribe(observer: SingleObserver<Data>) {
        this.observers.remove(observer)
    }

    override fun terminate() {
        observers.clear()
    }

    override fun onError(message: String) {
        observers.forEach { it.onError(message) }
    }

    override fun onSuccess(data: Data) {
        observers.forEach{it.onSuccess(data)}
    }
}
