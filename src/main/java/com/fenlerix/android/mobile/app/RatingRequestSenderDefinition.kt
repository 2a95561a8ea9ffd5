package com.fenlerix.android.mobile.app

import com.fenlerix.android.mobile.services.rating.RatingPayloadHashBuilder
import com.fenlerix.android.mobile.services.rating.request.RatingRequestSender
import com.fenlerix.android.mobile.services.rating.request.RatingWebserviceRequest
import org.koin.core.definition.Definition

/**
 * The sender builds its own client for the feedback service; nothing else needs to be started first.
 */
val RatingRequestSenderDefinition: Definition<RatingRequestSender> = {
    val hashBuilder = RatingPayloadHashBuilder("RATING_HASH_KEY_PLACEHOLDER")
    RatingWebserviceRequest(
        hashBuilder
    )
}
