package com.fenlerix.android.configuration

import brightness.BrightnessController
import brightness.BrightnessControllerImpl
import org.koin.core.scope.Scope
import zt.a_2

object BrightnessControllerDefinition : Function2<Scope, a_2, BrightnessController> {
    /**
     * Built without scope lookups; each invocation yields a new controller.
     */
    override fun invoke(scope: Scope, parameters: a_2): BrightnessController = BrightnessControllerImpl()
}
