package viewmodel.scope

import androidx.lifecycle.h0_2
import androidx.lifecycle.j0_2
import app.extras.Extras
import app.state4.ViewModelDefinition
import org.koin.core.scope.Scope

/**
 * A [j0_2.b_2] that returns a `h0_2` retrieved via Koin [Scope].
 */
class ScopedViewModelFactory<T : h0_2>(
    private val scope: Scope,
    private val definition: ViewModelDefinition<T>
) : j0_2.b_2 {

    override fun <R : h0_2> a(modelClass: Class<R>, extrasProvider: Extras): R {
        return b(modelClass)
    }

    override fun <R : h0_2> b(modelClass: Class<R>): R {
        @Suppress("UNCHECKED_CAST")
        return scope.e(
            definition.modelClass,
            definition.qualifier,
            definition.parameters
        ) as R
    }
}
