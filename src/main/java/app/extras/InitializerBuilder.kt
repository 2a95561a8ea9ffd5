/*
 * Collects ViewModel initializers one by one and turns them into a ViewModelFactory.
 */
package app.extras

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class InitializerBuilder {
    private val initializers = mutableListOf<ViewModelInitializer<*>>()

    fun build(): ViewModelProvider.Factory {
        // toTypedArray copies the list, so initializers added after build don't reach a factory
        // that is already built.
        return ViewModelFactory(*initializers.toTypedArray())
    }

    fun <T: ViewModel> addInitializer(clazz: KClass<T>, initializer: (extras: CreationExtras) -> T) {
        initializers.add(
            ViewModelInitializer(
                clazz = clazz.java,
                initializer = initializer
            )
        )
    }
}
