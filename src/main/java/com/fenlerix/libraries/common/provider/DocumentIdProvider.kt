/*
 * Resolves a key to a Single that carries its document id; implementations may return null.
 */
package com.fenlerix.libraries.common.provider

import com.fenlerix.libraries.common.observer.Single

interface DocumentIdProvider<Enum> {
    fun get(id: Enum): Single<String>?
}
