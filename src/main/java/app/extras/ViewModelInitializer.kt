package app.extras

import androidx.lifecycle.ViewModel

/**
 * Pairs a ViewModel class with the function that builds it from extras.
 */
class ViewModelInitializer<T: ViewModel>(
    val clazz: Class<T>,
    val initializer: (extras: Extras) -> T
)
