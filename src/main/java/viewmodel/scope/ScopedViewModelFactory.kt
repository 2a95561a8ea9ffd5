/*
 * Supplies ViewModels to a ViewModelProvider by fetching them from a Koin scope with a stored
 * ViewModelDefinition, without using the class the provider asks for.
 */
package viewmodel.scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.state4.ViewModelDefinition
import org.koin.core.scope.Scope

/**
 * A [ViewModelProvider.Factory] that returns a `ViewModel` retrieved via Koin [Scope].
 */
class ScopedViewModelFactory<T : ViewModel>(
    private val scope: Scope,
    private val definition: ViewModelDefinition<T>
) : ViewModelProvider.Factory {

    /**
     * The CreationExtras are not used; this variant only delegates to the single-argument create.
     */
    override fun <R : ViewModel> create(modelClass: Class<R>, extrasProvider: CreationExtras): R {
        return create(modelClass)
    }

    override fun <R : ViewModel> create(modelClass: Class<R>): R {
        // The cast to R is unchecked, so a definition whose model class differs from modelClass
        // fails only where the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return scope.get(
            definition.modelClass,
            definition.qualifier,
            definition.parameters
        ) as R
    }
}
