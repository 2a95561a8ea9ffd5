package com.fenlerix.android.automotive.androidauto.data.confirmation

import com.fenlerix.utils.commons.Duration

/**
 * How long a shown confirmation waits before the confirmation is cancelled as timed out.
 */
internal val timeout = Duration.ofSeconds(20L)
