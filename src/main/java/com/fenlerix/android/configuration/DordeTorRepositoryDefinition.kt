package com.fenlerix.android.configuration

import app.customer.DordeTorRepository
import app.signin.UserInfoRetrieverService
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * UserInfoRetrieverService fulfils DordeTorRepository using one dependency resolved from the
 * scope.
 */
val DordeTorRepositoryDefinition: Scope.(DefinitionParameters) -> DordeTorRepository = {
    UserInfoRetrieverService(get())
}
