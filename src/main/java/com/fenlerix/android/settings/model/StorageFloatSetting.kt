/*
 * Exposes a stored Float setting by forwarding every Setting call unchanged to one inner
 * StorageSetting, created at construction from the key, the accessor and a Float converter.
 */
package com.fenlerix.android.settings.model

import com.fenlerix.android.settings.accessor.StorageDataAccessor

import io.reactivex.Observable

class StorageFloatSetting(key: String, storageDataAccessor: StorageDataAccessor) :
    Setting<Float> {
    private val storageSetting: StorageSetting<Float>

    override fun get(): Float? {
        return storageSetting.get()
    }

    override fun set(value: Float) {
        storageSetting.set(value)
    }

    override fun getAndSet(value: Float): Float {
        return storageSetting.getAndSet(value)
    }

    override fun setSilently(value: Float) {
        storageSetting.setSilently(value)
    }

    override fun observe(): Observable<Float> {
        return storageSetting.observe()
    }

    override fun observeChanges(): Observable<Float> {
        return storageSetting.observeChanges()
    }

    init {
        // The lambda parses any value's toString() as a Float, so 2.5 or "3" yields 2.5f or 3.0f,
        // and non-numeric text throws NumberFormatException.
        storageSetting = StorageSetting<Float>(key, storageDataAccessor) { it: Any -> it.toString().toFloat() }
    }
}
