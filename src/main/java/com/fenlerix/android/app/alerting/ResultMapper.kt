package com.fenlerix.android.app.alerting

import auth.TokenResult
import io.reactivex.functions.Function

// Wraps a function mapping a value to a TokenResult
class ResultMapper(private val mapper: (Any) -> TokenResult): Function<Any, TokenResult> {
    /**
     * Passes t to mapper unchanged and returns the TokenResult it builds.
     */
    override fun apply(t: Any) = mapper (t)
}
