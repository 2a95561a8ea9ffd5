package app.extras

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Creates ViewModels only from the initializers given here; asking for a class with none
 * registered makes create throw IllegalArgumentException.
 */
class ViewModelFactory(
    private vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // the last initializer registered for the class wins
        var viewModel: T? = null
        initializers
            .forEach { initializer ->
                if (initializer.clazz == modelClass) {
                    viewModel = initializer.initializer(extras) as? T
                }
            }

        return viewModel
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }

    /**
     * Not supported: this factory needs [Extras] to create a ViewModel.
     *
     * @param modelClass a `Class` whose instance is requested
     * @throws UnsupportedOperationException always
     */
    override fun<T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                "`CreationExtras` to be passed into `create` method."
        )
    }
}
