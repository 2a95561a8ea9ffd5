package com.fenlerix.android.settings.accessor

import io.reactivex.Observable

/**
 * The main functions are [set] and [get] to persist and retrieve data.
 */
interface StorageDataAccessor {

    /**
     * Persist a value for a given key.
     */
    operator fun set(property: String, value: Any?)

    /**
     * Retrieve a value for a given key.
     */
    operator fun get(key:String): Any?

    /**
     * Observe changes of the value for a given key.
     */
    fun getObservable(key:String): Observable<Unit>
}
