package com.fenlerix.android.automotive.androidauto.data.confirmation

import com.fenlerix.utils.commons.Duration

/**
 * How long a shown confirmation waits before timeoutConfirmation is called.
 */
internal val timeout = Duration.ofSeconds(20L)
