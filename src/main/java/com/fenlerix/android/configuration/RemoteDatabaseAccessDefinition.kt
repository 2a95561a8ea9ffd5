/*
 * Fulfils RemoteDatabaseAccess with a DefaultDatabaseAccessor.
 */
package com.fenlerix.android.configuration

import soltetia.RemoteDatabaseAccess
import org.koin.core.scope.Scope
import com.fenlerix.android.service.remoteDb.DefaultDatabaseAccessor
import org.koin.core.parameter.DefinitionParameters

/**
 * Both constructor arguments come from the scope, resolved by their declared types.
 */
val RemoteDatabaseAccessDefinition: Scope.(DefinitionParameters) -> RemoteDatabaseAccess = {
    DefaultDatabaseAccessor(get(), get())
}
