package com.fenlerix.android.configuration

import com.fenlerix.android.service.alertingprofile.DefaultProfileComponentFactory
import com.fenlerix.android.service.alertingprofile.ProfileComponentFactory
import org.koin.core.scope.Scope
import android.graphics.Color
import app.util3.CountSource
import org.koin.core.parameter.DefinitionParameters

/**
 * The fallback profiles' colour is the orange the alerting profile's own fallbacks use.
 */
val ProfileComponentFactoryDefinition: Scope.(DefinitionParameters) -> ProfileComponentFactory = {
    DefaultProfileComponentFactory(CountSource { Color.parseColor("#ff8b3f") })
}
