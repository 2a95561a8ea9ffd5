package com.fenlerix.android.mobile.services.rating.confighandling

import com.fenlerix.utils.Action

/**
 * Request to load a specific rating config value.
 */
interface RatingConfigLoadingRequest {
    /**
     * The action gets the value. The remote implementation passes 0 when there is none.
     */
    fun fetchValue(action: Action<Int>)
}
