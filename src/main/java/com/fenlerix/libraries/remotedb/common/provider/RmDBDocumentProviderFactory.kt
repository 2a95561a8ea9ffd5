/*
 * Builder that collects one DatabaseDocumentProviderImpl per database and configuration pair, then
 * wraps the collected list in a RemoteDBDocumentProvider. Calls to addSourceProvider return the
 * factory itself, so they can be chained before build.
 */
package com.fenlerix.libraries.remotedb.common.provider

import com.fenlerix.libraries.common.provider.DocumentProvider
import com.fenlerix.libraries.common.provider.DocumentProviderConfiguration
import com.fenlerix.libraries.remotedb.common.database.RemoteDatabaseInterface
import com.fenlerix.libraries.remotedb.common.provider.impl.DatabaseDocumentProviderImpl
import com.fenlerix.libraries.remotedb.common.provider.impl.RemoteDBDocumentProvider

class RmDBDocumentProviderFactory<Enum> {

    private val mDocumentProviders = ArrayList<DatabaseDocumentProviderImpl<Enum>>()

    fun addSourceProvider(remoteDatabaseInterface: RemoteDatabaseInterface,
                          documentProviderConfiguration : DocumentProviderConfiguration<Enum>)
    : RmDBDocumentProviderFactory<Enum> {
        // The list keeps providers in the order they were added.
        mDocumentProviders.add(DatabaseDocumentProviderImpl(remoteDatabaseInterface,  documentProviderConfiguration))
        return this
    }

    fun build() : DocumentProvider<Enum> {
        return RemoteDBDocumentProvider<Enum>(mDocumentProviders)
    }

    /**
     * Returns the internal mutable list typed as a read-only List, so callers see any later
     * additions.
     */
    fun getMDocumentProviders() : List<DatabaseDocumentProviderImpl<Enum>> {
        return mDocumentProviders
    }
}
