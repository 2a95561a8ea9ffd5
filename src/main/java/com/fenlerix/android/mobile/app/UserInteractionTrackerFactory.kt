/*
 * Registers a NoTouchListener as the UserInteractionTracker.
 */
package com.fenlerix.android.mobile.app

import org.koin.core.parameter.DefinitionParameters
import interaction.UserInteractionTracker
import notouch.NoTouchListener
import org.koin.core.scope.Scope

object UserInteractionTrackerFactory : Function2<Scope, DefinitionParameters, UserInteractionTracker> {
    /**
     * Built with no arguments, so it takes nothing from the scope and ignores the parameters.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserInteractionTracker = NoTouchListener()
}
