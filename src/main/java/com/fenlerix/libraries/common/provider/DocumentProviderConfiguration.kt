package com.fenlerix.libraries.common.provider

/**
 *
 * DocumentProviderConfiguration allows to resolve DocumentId to a document id.
 *
 */
interface DocumentProviderConfiguration<Enum> {
    /**
     * The configurations shown return the same provider instance on every call.
     */
    fun getDocumentIdProvider(): DocumentIdProvider<Enum>
}
