package com.fenlerix.android.automotive.androidauto.data.reroute

import com.fenlerix.utils.commons.Duration

// Delay after which an unanswered reroute is dismissed
private val timeout = Duration.ofSeconds(10)

/**
 * Every reroute gets the same 10-second delay before it is dismissed.
 */
fun getTimeout(): Duration = timeout
