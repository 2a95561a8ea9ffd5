package com.fenlerix.android.settings.model

import io.reactivex.Observable

/**
 * Interface providing access to a setting.
 * It wraps the setting in an Observable.
 * @param <T> the setting type
 */
interface Setting<T> {

    /**
     * Gets the current value of the setting.
     * @return the current value
     */
    fun get(): T?

    /**
     * Sets the new value of the setting.
     * @param value the new value
     */
    fun set(value: T)

    /**
     * Get the current value of the setting and updates the value immediately.
     * @param value the new value
     * @return the previous setting value
     */
    fun getAndSet(value: T): T

    /**
     * Takes a non-null value like set. Whether observe and observeChanges subscribers see this
     * write is left to the implementation, so do not rely on a notification.
     */
    fun setSilently(value: T)

    /**
     * Observe the current value and set a callback notifying new values.
     * @return an observable for the value.
     */
    fun observe(): Observable<T>

    /**
     * Observe only future changes of the value.
     * @return an observable for the value.
     */
    fun observeChanges(): Observable<T>

}
