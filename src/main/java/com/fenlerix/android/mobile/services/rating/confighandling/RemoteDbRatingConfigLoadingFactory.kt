/*
 * Builds remote-database requests, each bound to one config path and sharing the single provider
 * passed in.
 */
package com.fenlerix.android.mobile.services.rating.confighandling

class RemoteDbRatingConfigLoadingFactory(private val configProvider: RatingConfigProvider):RatingConfigLoadingFactory {
    override fun createRequest(config: String): RemoteDbRatingConfigLoadingRequest {
        return RemoteDbRatingConfigLoadingRequest(config,configProvider)
    }
}
