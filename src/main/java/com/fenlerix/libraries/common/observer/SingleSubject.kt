/*
 * Holds one result, a value or an error, that can be set once; setting it notifies waiting
 * subscribers through the emitter and then terminates the emitter, while later subscribers receive
 * the stored result directly.
 */
package com.fenlerix.libraries.common.observer

import com.fenlerix.libraries.common.observer.impl.DisposableEmpty
import com.fenlerix.libraries.common.observer.impl.SingleEmitterImpl

open class SingleSubject<Data> : Single<Data> {

    private val emitter: SingleEmitter<Data> = SingleEmitterImpl()

    var value: Data? = null
        private set
    var error: String? = null
        private set

    constructor() {}

    constructor(data: Data) {
        setValue(data)
    }

    /**
     * Once a value or error is stored, further calls only print a message; setValue(null) on an
     * open subject leaves it open and notifies nobody.
     */
    fun setValue(value: Data?) {
        if (isCompleted()) {
            println("SingleSubject value already set, ignore the new value")
        }
        else {
            this.value = value
            notifyResult()
        }
    }
    fun setError(value: String?) {
        if (isCompleted()) {
            println("SingleSubject error already set, ignore the new value")
        }
        else {
            this.error = value
            notifyResult()
        }
    }

    private fun notifyResult() {
        if (value != null) {
            emitter.onSuccess(value!!)
        }
        if(error != null) {
            emitter.onError(error!!)
        }
        // Termination follows notification so waiting observers receive the result before the
        // emitter ends.
        if (isCompleted()) {
            emitter.terminate()
        }
    }

    private fun notifyResult(observer: SingleObserver<Data>) {
        if (value != null) {
            observer.onSuccess(value!!)
        }
        if(error != null) {
            observer.onError(error!!)
        }
    }

    /**
     * This one check decides both whether later sets are ignored and whether subscribe delivers
     * directly or registers the observer.
     */
    private fun isCompleted() : Boolean = value != null || error != null

    override fun subscribe(observer: SingleObserver<Data>): Disposable {
        if (isCompleted()) {
            notifyResult(observer)
            return DisposableEmpty()
        }
        else {
            return emitter.subscribe(observer)
        }
    }

    override fun subscribe(onError: (message: String) -> Unit, onSuccess: (data: Data) -> Unit): Disposable {
        return subscribe(SingleObserverLambda(onError, onSuccess))
    }
}
