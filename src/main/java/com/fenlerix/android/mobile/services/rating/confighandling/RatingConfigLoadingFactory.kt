package com.fenlerix.android.mobile.services.rating.confighandling

/**
 * Generate requests to obtain ratings config values.
 **/
interface RatingConfigLoadingFactory {
    /**
     * Returns a request bound to one config path, which callers keep for reuse.
     */
    fun createRequest(config:String) : RatingConfigLoadingRequest
}
