/*
 * Koin definition that supplies a new BrightnessControllerImpl and takes no dependencies from the
 * scope.
 */
package com.fenlerix.android.configuration

import brightness.BrightnessController
import brightness.BrightnessControllerImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object BrightnessControllerDefinition : Function2<Scope, DefinitionParameters, BrightnessController> {
    /**
     * Neither the scope nor the parameters are used.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BrightnessController = BrightnessControllerImpl()
}
