/*
 * Keeps the latest value and error, forwards each non-null one to the emitter's subscribers, and
 * replays both to every new subscriber.
 */
package com.fenlerix.libraries.common.observer

import com.fenlerix.libraries.common.observer.impl.EmitterImpl

open class ReadyObservable<Data> : Observable<Data> {

    private val emitter: Emitter<Data> = EmitterImpl()
    var value: Data? = null
        private set

    var error: String? = null
        private set

    constructor() {
    }

    constructor(init: Data?) {
        value = init
    }

    /**
     * Storing null clears the value without notifying anyone, and later subscribers then get no
     * value replay.
     */
    fun setValue(value: Data?) {
        this.value = value
        notifyChanged()
    }
    fun setError(value: String?) {
        this.error = value
        notifyErrorChanged()
    }

    private fun notifyChanged() {
        if (value != null) {
            emitter.onNext(value!!)
        }
    }

    private fun notifyErrorChanged() {
        if (error != null) {
            emitter.onError(error!!)
        }
    }

    /**
     * A new observer first gets the current value, then the current error, and only then is
     * registered for later updates.
     */
    override fun subscribe(observer: Observer<Data>): Disposable {
        if (value != null) {
            observer.onNext(value!!)
        }
        if(error != null) {
            observer.onError(error!!)
        }
        return emitter.subscribe(observer)
    }
}
