/*
 * Passes each onNext, onError and terminate call on to the observers held in a SynchronizedList.
 * subscribe adds the observer and returns a DisposableImpl that points back at this emitter, so
 * disposing it calls unsubscribe. terminate first sends onComplete to the observers and then
 * empties the list, so later events reach no one until someone subscribes again.
 */
package com.fenlerix.libraries.common.observer.impl

import com.fenlerix.libraries.common.SynchronizedList
import com.fenlerix.libraries.common.observer.Disposable
import com.fenlerix.libraries.common.observer.Emitter
import com.fenlerix.libraries.common.observer.Observer
import com.fenlerix.libraries.common.observer.Unsubscriber

class EmitterImpl<Data> : Emitter<Data>, Unsubscriber<Data> {

    private val observers = SynchronizedList<Observer<Data>>()

    override fun isListened() = !observers.isEmpty()

    override fun subscribe(observer: Observer<Data>): Disposable {
        this.observers.add(observer)
        return DisposableImpl(observer,this)
    }

    override fun unsubscribe(observer: Observer<Data>) {
        this.observers.remove(observer)
    }

    override fun terminate() {
        observers.forEach { it.onComplete() }
        observers.clear()
    }

    override fun onError(message: String) {
        observers.forEach { it.onError(message) }
    }

    override fun onNext(data: Data) {
        observers.forEach { it.onNext(data) }
    }
}
