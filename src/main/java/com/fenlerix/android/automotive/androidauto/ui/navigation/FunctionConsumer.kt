package com.fenlerix.android.automotive.androidauto.ui.navigation

import er.g_2

/**
 * Adapts a Kotlin lambda to g_2; each accept call forwards to it.
 */
class FunctionConsumer<T>(private val function: (T) -> Unit) : g_2<T> {
    override fun accept(t: T) {
        function.invoke(t)
    }
}
