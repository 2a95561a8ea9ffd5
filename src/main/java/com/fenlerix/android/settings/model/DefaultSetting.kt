package com.fenlerix.android.settings.model

import com.fenlerix.android.settings.accessor.StorageDataAccessor
import io.reactivex.subjects.BehaviorSubject

/**
 * [Setting] default implementation.
 * [T] is the data type this Setting holds
 *
 * @param key key used to save the value
 * @param storageDataAccessor [StorageDataAccessor] to read/save data
 */
class DefaultSetting<T>(private val key: String, private val storageDataAccessor: StorageDataAccessor) : Setting<T>{

    private var cachedValue: T? = null
    private val subject: BehaviorSubject<T> = BehaviorSubject.create()

    init {
        // Each storage change re-reads through get(), so the stored value or else the cached value
        // is emitted. If both are null, nothing is emitted.
        storageDataAccessor.getObservable(key).subscribe { get()?.let { newValue-> subject.onNext(newValue) } }
    }

    /**
     * A stored value always wins over the cached one.
     */
    override fun get(): T? = storageDataAccessor.getValue<T>(key) ?: cachedValue

    override fun setCachedValue(value: T?) {
       cachedValue = value
    }
}
