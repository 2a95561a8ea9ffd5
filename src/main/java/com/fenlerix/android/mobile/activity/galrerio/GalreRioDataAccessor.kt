/*
 * Loads onboarding messages by fetching the leaflet from the service and parsing its messages,
 * exposed as a Single. Nothing runs until a subscriber arrives, and each subscription starts its
 * own leaflet request.
 */
package com.fenlerix.android.mobile.activity.galrerio

import android.annotation.SuppressLint

import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingMessageModel
import com.fenlerix.android.mobile.models.onboarding.products.ParsedOnboardingMessage
import com.fenlerix.android.mobile.models.onboarding.products.Product
import com.fenlerix.android.mobile.models.onboarding.products.Products
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioOperations

import io.reactivex.Single

import com.fenlerix.android.mobile.services.onboarding.parsing.OnboardingMessageModelParser

import java.util.HashMap

class GalreRioDataAccessor (
    private val galreRioService: GalreRioOperations<OnboardingMessageModel, Products, Product>,
    private val onboardingMessageModelParser: OnboardingMessageModelParser) : OnboardingMessagesProvider {

    /**
     * The disposable returned by subscribe is handed to the emitter.
     */
    @SuppressLint("CheckResult")
    override fun loadOnboardingMessages(): Single<List<ParsedOnboardingMessage>> {
        // setDisposable ties the inner subscription to this Single, so disposing the outer one
        // cancels the leaflet request; service errors pass through unchanged, and each parse
        // receives a fresh empty map.
        return Single.create { emitter ->
            emitter.setDisposable(galreRioService.getLeaflet(false).subscribe({ leaflet ->
                emitter.onSuccess(onboardingMessageModelParser.parse(HashMap(), leaflet.onboardingMessages))
            }, { e ->
                emitter.onError(e)
            }))
        }
    }
}
