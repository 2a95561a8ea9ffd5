/*
 * Fetches the leaflet from the galreRio service and turns its onboarding messages into parsed
 * messages with the parser. The callback-style subscription is wrapped in a Single so that callers
 * can compose the result and dispose of it.
 */
package com.fenlerix.android.mobile.activity.galrerio.old

import android.annotation.SuppressLint
import app.onboarding4.OnboardingMessageParser
import com.fenlerix.android.mobile.models.onboarding.leaflet.Leaflet
import com.fenlerix.android.mobile.models.onboarding.leaflet.old.OldOnboardingMessageModel
import com.fenlerix.android.mobile.models.onboarding.products.old.OldParsedOnboardingMessage
import com.fenlerix.android.mobile.services.onboarding.galrerio.old.OldGalreRioOperations
import io.reactivex.Single
import io.reactivex.functions.Consumer
import java.util.HashMap

class OldGalreRioDataAccessor(
    private val galreRioService: OldGalreRioOperations,
    private val onboardingMessageModelParser: OnboardingMessageParser
): OldDataAccessor {
    /**
     * The Disposable from the inner subscribe is handed to the emitter, so it is disposed with the outer subscription.
     */
    @SuppressLint("CheckResult")
    override fun loadMessages(): Single<List<OldParsedOnboardingMessage>> {
        // Single.create runs the block once per subscriber, so each subscription calls getLeaflet
        // again rather than sharing one result.
        return Single.create { emitter ->
            val leafletSingle = galreRioService.getLeaflet(false)
            val onSuccess = Consumer { leaflet: Leaflet<OldOnboardingMessageModel> ->
                emitter.onSuccess(onboardingMessageModelParser.parseMessages(HashMap(), leaflet.onboardingMessages))
            }
            // Errors from the service are passed to the subscriber unchanged.
            val onError = Consumer { e: Throwable -> emitter.onError(e) }
            emitter.setDisposable(leafletSingle.subscribe(onSuccess, onError))
        }
    }
}
