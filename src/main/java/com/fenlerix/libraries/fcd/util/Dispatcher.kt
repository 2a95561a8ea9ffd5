/*
 * Dispatcher that launchCoroutine runs its coroutines on, the Default pool.
 */
package com.fenlerix.libraries.fcd.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal val applicationDispatcher: CoroutineDispatcher = Dispatchers.Default
