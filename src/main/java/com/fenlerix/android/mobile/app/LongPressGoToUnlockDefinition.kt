/*
 * Supplies CoyoteLongPressGoToUnlockDispatcher whenever Koin is asked for an Availability, passing
 * it one dependency resolved from the same scope.
 */
package com.fenlerix.android.mobile.app

import org.koin.core.parameter.DefinitionParameters
import callbacks.Availability
import com.fenlerix.android.jump.service.CoyoteLongPressGoToUnlockDispatcher
import org.koin.core.scope.Scope

object LongPressGoToUnlockDefinition: Function2<Scope, DefinitionParameters, Availability> {
    override fun invoke(scope: Scope, it: DefinitionParameters): Availability = CoyoteLongPressGoToUnlockDispatcher(
        scope.get()
    )
}
