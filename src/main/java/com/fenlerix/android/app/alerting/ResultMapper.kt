package com.fenlerix.android.app.alerting

import auth.TokenResult
import callback.ResultFunction

// Wraps a function mapping a value to a TokenResult
class ResultMapper(private val mapper: (Any) -> TokenResult): ResultFunction {
    /**
     * Passes t to mapper unchanged and returns the TokenResult it builds.
     */
    override fun apply(t: Any) = mapper (t)
}
