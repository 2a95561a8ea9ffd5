/*
 * Holds a value from construction onward, emits on every setValue even when the value is
 * unchanged, and replays the current value to each new subscriber before registering it.
 */
package com.fenlerix.libraries.common.observer

import com.fenlerix.libraries.common.observer.impl.EmitterImpl

class ValueObservable<Data>(init: Data) : Observable<Data> {
    private val emitter: Emitter<Data> = EmitterImpl()
    var value: Data = init
        private set

    fun setValue(value: Data) {
        this.value = value
        notifyChanged()
    }

    private fun notifyChanged() {
        emitter.onNext(value)
    }
    override fun subscribe(observer: Observer<Data>): Disposable {
        observer.onNext(value)

        return emitter.subscribe(observer)
    }
}
