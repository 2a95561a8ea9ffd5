package com.fenlerix.android.automotive.androidauto.ui.navigation

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin lambda to an Rx Consumer; each accept call forwards to it.
 */
class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        function.invoke(t)
    }
}
