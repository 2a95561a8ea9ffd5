package com.fenlerix.android.mobile.services.onboarding.galrerio.playstore

import callbacks.ContentCallback
import io.reactivex.functions.Predicate as ContentPredicate

/**
 * Adapts a single-argument function to the [ContentCallback] and [ContentPredicate] interfaces.
 */
class PlayStoreLambdaAdapter(
    val function: (Any?) -> Any?
) : ContentCallback<Any?>, ContentPredicate<Any?> {
    // ContentCallback
    override fun accept(value: Any?) {
        // The function's return value is dropped here. test() below casts the same result to
        // Boolean, so predicate use needs a function returning Boolean.
        function(value)
    }

    // ContentPredicate
    override fun test(value: Any): Boolean = function(value) as Boolean
}
