package com.fenlerix.android.configuration

import com.fenlerix.android.service.alertingprofile.DefaultProfileComponentFactory
import com.fenlerix.android.service.alertingprofile.ProfileComponentFactory
import org.koin.core.scope.Scope
import files.FileUtils2
import org.koin.core.parameter.DefinitionParameters

/**
 * FileUtils2 is constructed here, not resolved, so Koin cannot substitute it.
 */
val ProfileComponentFactoryDefinition: Scope.(DefinitionParameters) -> ProfileComponentFactory = {
    DefaultProfileComponentFactory(FileUtils2())
}
