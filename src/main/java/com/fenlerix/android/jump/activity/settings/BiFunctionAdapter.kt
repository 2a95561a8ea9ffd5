/*
 * Adapts one two-argument lambda to three callback interfaces. apply casts the lambda's result to
 * VoidResult, accept discards it and test casts it to Boolean, so a different return type throws
 * ClassCastException.
 */
package com.fenlerix.android.jump.activity.settings

import reactive.ContentConsumer2
import reactive.ContentFunction2
import reactive.NotificationGenerator
import results.VoidResult

class BiFunctionAdapter(
    val function: (Any?, Any?) -> Any?,
    val kind: Int,
) : ContentFunction2<Any, Any, Any>,
    ContentConsumer2<Any, Any>,
    NotificationGenerator<Any, Any> {

    override fun apply(t: Any, t1: Any): Any {
        return function.invoke(t, t1) as VoidResult
    }

    override fun accept(t: Any, t1: Any) {
        function.invoke(t, t1)
    }

    override fun test(t: Any, t1: Any): Boolean {
        return function.invoke(t, t1) as Boolean
    }
}
