package com.fenlerix.android.speedlimit.services

import er.g_2

/**
 * Adapts a Kotlin function to [g_2]; whatever the [index], the same function is invoked.
 */
class FunctionConsumer(@JvmField val function: Function1<Any, Unit>, @JvmField val index: Int) : g_2<Any> {

    /**
     * index is never read; every element goes to the same function.
     */
    override fun accept(listentry: Any) {
        function(listentry)
    }

}
