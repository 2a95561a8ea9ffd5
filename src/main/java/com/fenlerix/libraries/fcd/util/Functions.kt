/*
 * Helpers giving wall-clock milliseconds and launching a GlobalScope coroutine on
 * applicationDispatcher, so callers must keep the returned Job to cancel it.
 */
package com.fenlerix.libraries.fcd.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun getSystemTimeInMillis(): Long {
    return System.currentTimeMillis()
}

internal fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job =
    GlobalScope.launch(
        applicationDispatcher,
        CoroutineStart.DEFAULT,
        block)
