/*
 * Extends DocumentProvider with a check of whether a given Enum key is bound to a database
 * document.
 */
package com.fenlerix.libraries.remotedb.common.provider

import com.fenlerix.libraries.common.provider.DocumentProvider

interface DatabaseDocumentProvider<Enum> : DocumentProvider<Enum> {
    fun documentIsBinded(documentId: Enum) : Boolean
}
