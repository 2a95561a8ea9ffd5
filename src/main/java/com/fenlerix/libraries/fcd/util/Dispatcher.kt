package com.fenlerix.libraries.fcd.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.g0_2

/**
 * Dispatcher used by every coroutine from launchCoroutine.
 */
internal actual val ApplicationDispatcher: CoroutineDispatcher = g0_2.a()
