package com.fenlerix.android.mobile.app

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.mobile.services.rating.RatingPayloadHashBuilder
import com.fenlerix.android.mobile.services.rating.request.RatingRequestSender
import com.fenlerix.android.mobile.services.rating.request.RatingWebserviceRequest
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

/**
 * Resolving this definition starts the application component before the sender is built.
 */
val RatingRequestSenderDefinition: Definition<RatingRequestSender> = {
    (androidApplication() as CoyoteApplication).component().start()
    val hashBuilder = RatingPayloadHashBuilder("RATING_HASH_KEY_PLACEHOLDER")
    RatingWebserviceRequest(
        hashBuilder
    )
}
