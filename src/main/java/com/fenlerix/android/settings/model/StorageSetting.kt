/*
 * Binds a Setting to one key of a SettingsStore, converting stored raw values with the converter
 * and falling back to an in-memory value from persist. observeChanges re-reads the value each time
 * the store's per-key observable fires, while observeValue emits only values passed to persist.
 * set writes to the store, so the store's notification, not set itself, feeds observeChanges.
 */
package com.fenlerix.android.settings.model

import app.prefs.SettingsStore
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class StorageSetting<T : Any>(private val key: String?, private val storageDataAccessor: SettingsStore, private val converter: (Any) -> T)
    : Setting<T> {

    private var currentValue: T? = null

    private val valueSubject: BehaviorSubject<T> = BehaviorSubject.create()
    private val valueObservable: Observable<T> = valueSubject

    private val updateSubject: BehaviorSubject<T> = BehaviorSubject.create()
    private val updateObservable: Observable<T> = updateSubject

    private val subscription: Disposable = storageDataAccessor.getObservable(key)
        .subscribe {
            val rawValue: T? = get()
            if (rawValue != null) {
                valueSubject.onNext(rawValue)
            }
        }

    override fun getAllowedValues(): Set<String> = storageDataAccessor.getStringSet(key)

    override fun setAllowedValues(values: Set<String>) = storageDataAccessor.setStringSet(key, values)

    @SuppressWarnings("unchecked")
    override fun persist(value: T) {
        // Held only in memory. With the key absent, persist(3) makes get() return 3 and
        // observeChanges emit 3.
        currentValue = value
        updateSubject.onNext(value)
        // force value notification if value is not already defined in the dataAccessor
        if (storageDataAccessor.get(key) == null) {
            valueSubject.onNext(value)
        }
    }

    override fun set(value: T) {
        storageDataAccessor.set(key, value)
    }

    override fun coerce(orValue: T): T = get()?:orValue

    override fun observeChanges(): Observable<T> = valueObservable

    /**
     * A stored value wins over currentValue; converter exceptions propagate to the caller.
     */
    override fun get(): T? = storageDataAccessor.get(key)?.let {value -> converter(value)}?:currentValue

    override fun observeValue(): Observable<T> = updateObservable
}
