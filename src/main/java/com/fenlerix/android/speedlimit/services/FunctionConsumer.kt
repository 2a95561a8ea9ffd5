package com.fenlerix.android.speedlimit.services

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin function to [g_2]; whatever the [index], the same function is invoked.
 */
class FunctionConsumer(@JvmField val function: Function1<Any, Unit>, @JvmField val index: Int) : Consumer<Any> {

    /**
     * index is never read; every element goes to the same function.
     */
    override fun accept(listentry: Any) {
        function(listentry)
    }

}
