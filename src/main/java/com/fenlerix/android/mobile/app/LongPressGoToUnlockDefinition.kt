package com.fenlerix.android.mobile.app

import callbacks.Availability
import com.fenlerix.android.jump.service.CoyoteLongPressGoToUnlockDispatcher
import org.koin.core.scope.Scope

object LongPressGoToUnlockDefinition: Function2<Scope, zt.a_2, Availability> {
    /**
     * The dispatcher is exposed only as Availability, and its one dependency comes from the scope.
     */
    override fun invoke(scope: Scope, it: zt.a_2): Availability = CoyoteLongPressGoToUnlockDispatcher(
        scope.get()
    )
}
