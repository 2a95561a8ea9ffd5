/*
 * Supplies StateMachine as a ThreadSafeStateMachine whose single constructor argument Koin
 * resolves from the scope by its declared type.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.service.ThreadSafeStateMachine
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import statemachine2.StateMachine

internal object StateMachineDefinition : (Scope, DefinitionParameters) -> StateMachine {
    override fun invoke(scope: Scope, it: DefinitionParameters): StateMachine {
        return ThreadSafeStateMachine(scope.get())
    }
}
