/*
 * Keeps a map from key to Single document id. put replaces any earlier binding for the same key,
 * and get returns null for a key that was never put.
 */
package com.fenlerix.libraries.common.provider

import com.fenlerix.libraries.common.observer.Single
import com.fenlerix.libraries.common.observer.SingleSubject

class MutableDocumentDocumentIdProvider<Enum> : DocumentIdProvider<Enum> {

    private val idToDocument = mutableMapOf<Enum, Single<String>>()

    fun put(id: Enum, document: Single<String>) {
        idToDocument[id] = document
    }

    fun put(id: Enum, document: String) {
        // Wraps the fixed string in a SingleSubject that already holds it, so both put forms store
        // the same type.
        idToDocument[id] = SingleSubject<String>().apply { setValue(document) }
    }

    override fun get(id: Enum): Single<String>? = idToDocument[id]
}
