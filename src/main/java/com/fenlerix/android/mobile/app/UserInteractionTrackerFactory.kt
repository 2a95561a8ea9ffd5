package com.fenlerix.android.mobile.app

import interaction.UserInteractionTracker
import notouch.NoTouchListener
import org.koin.core.scope.Scope

object UserInteractionTrackerFactory : Function2<Scope, zt.a_2, UserInteractionTracker> {
    /**
     * NoTouchListener takes no dependencies; each call creates a new one.
     */
    override fun invoke(scope: Scope, parameters: zt.a_2): UserInteractionTracker = NoTouchListener()
}
