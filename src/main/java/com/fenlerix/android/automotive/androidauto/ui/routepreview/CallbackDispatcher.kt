/*
 * Routes many unrelated framework callbacks through one class: each override casts the untyped
 * target and argument to the types that callback needs. It then either forwards to a static
 * handler on the owning class or completes an emitter or completion source directly. Because the
 * casts happen only when a callback fires, the creator must pair each instance with the target and
 * argument types for the callback it will receive. Only accept reads kind.
 */
package com.fenlerix.android.automotive.androidauto.ui.routepreview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.car.app.model.ItemList
import androidx.car.app.model.Toggle
import androidx.lifecycle.Observer
import callbacks.ContentCallback
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.fenlerix.android.mobile.activity.galrerio.old.OldGalreRioActivity
import com.fenlerix.android.mobile.activity.galrerio.playstore.old.OldPlayStoreBillingService
import com.fenlerix.android.mobile.app.stateMachine.StandardMobileLoginState
import com.fenlerix.android.mobile.models.onboarding.initaccount.AccountInfo
import com.fenlerix.android.mobile.models.onboarding.products.old.OldProduct
import com.fenlerix.android.mobile.models.onboarding.products.playstore.PlayStoreSubscription
import com.fenlerix.android.mobile.services.login.LoginRequest
import com.fenlerix.android.mobile.services.login.ThreadedLoginRequest
import com.fenlerix.android.mobile.services.onboarding.galrerio.requests.GalreRioAccountRepository
import com.fenlerix.android.mobile.services.onboarding.galrerio.requests.old.OldGalreRioAccountRepository
import com.fenlerix.android.mobile.viewmodels.galrerio.old.OldGalreRioViewModel
import com.fenlerix.android.settings.model.Setting
import com.fenlerix.coyote.services.refresh.RefreshRequest
import com.fenlerix.coyote.services.refresh.RefreshService
import com.fenlerix.coyote.services.refresh.RefreshServiceImpl
import com.google.firebase.crashlytics.internal.common.a0_2
import completion.CompletionSource
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import listeners.FailureListener
import logging.Logger
import app.actions.CodeResolver

/**
 * target and argument are stored as Any? and cast only inside the callbacks, so a type mismatch
 * shows up there as a ClassCastException, not at construction.
 */
class CallbackDispatcher(val target : Any?, val argument: Any?, val kind : Int)
    : Toggle.OnCheckedChangeListener, ItemList.OnSelectedListener, Observer<Any?>, SkuDetailsResponseListener, SingleOnSubscribe<Any?>, LoginRequest.LoginCallback, ContentCallback, RefreshRequest.RefreshRequestListener, FailureListener {
    override fun onCheckedChange(p0: Boolean) {
        // target must be the toll Setting and argument the screen that owns it; the checked state
        // p0 is passed through unchanged.
        RoutePreviewOptionsScreen.onAvoidTollChanged(target as Setting<Boolean>, argument as RoutePreviewOptionsScreen, p0)
    }

    override fun onSkuDetailsResponse(p0: BillingResult, p1: MutableList<SkuDetails>?) {
        // Each path below ends in one onError or onSuccess on this emitter. A null list fails the
        // emitter before the response code is read, even when the code is 0.
        val emitter = argument as SingleEmitter<List<PlayStoreSubscription>>
        if (p1 == null) {
            Logger.debug("onSkuDetailsResponse: null BillingResult")
            emitter.onError(Throwable("Something went wrong getting sku details"))
        } else {
            val responseCode = p0.responseCode
            val debugMessage = p0.debugMessage
            // The first group of codes and the second both reject with a message carrying the
            // numeric code; they differ only in logging at debug versus error level.
            when (responseCode) {
                -2, 1, 7, 8 -> {
                    Logger.debug("onSkuDetailsResponse: " + responseCode + " " + debugMessage)
                    emitter.onError(Throwable("Wrong response billing response ; this should not happen " + responseCode))
                }
                -1, 2, 3, 4, 5, 6 -> {
                    Logger.error("onSkuDetailsResponse: " + responseCode + " " + debugMessage)
                    emitter.onError(Throwable("Wrong response billing response code " + responseCode))
                }
                // Only code 0 with a non-null list succeeds. Each SkuDetails is wrapped in a
                // PlayStoreSubscription in the same order, so an empty list gives an empty success
                // rather than an error.
                0 -> {
                    Logger.info("onSkuDetailsResponse: " + responseCode + " " + debugMessage)
                    for (skuDetails in p1) {
                        Logger.debug("sku '" + skuDetails.sku + " -> " + skuDetails)
                    }
                    val subscriptions = p1.map { PlayStoreSubscription(it) }
                    for (subscription in subscriptions) {
                        Logger.debug("sub : " + subscription)
                    }
                    emitter.onSuccess(subscriptions)
                }
            }
        }
    }

    override fun subscribe(p0: SingleEmitter<Any?>) {
        // Hands the Single's emitter to startPurchase, which is then responsible for completing
        // the Single; target must be the billing service and argument the product.
        OldPlayStoreBillingService.startPurchase(target as OldPlayStoreBillingService, argument as OldProduct,p0)
    }

    override fun onLoginResult(p0: LoginRequest.LoginResult, p1: CodeResolver?) {
        // Relays to the callback held in argument through the request in target; p1 may be null
        // and is forwarded as is.
        ThreadedLoginRequest.notifyResult(target as ThreadedLoginRequest, argument as LoginRequest.LoginCallback, p0, p1)
    }

    override fun accept(p0: Any?) {
        // kind 6 selects GalreRioAccountRepository; any other value uses
        // OldGalreRioAccountRepository.
        when(kind) {
            6 -> { GalreRioAccountRepository.onAccountLoaded(target as GalreRioAccountRepository, argument as SingleEmitter<AccountInfo>, p0 as AccountInfo) }
            else -> { OldGalreRioAccountRepository.onAccountLoaded(target as OldGalreRioAccountRepository, argument as SingleEmitter<AccountInfo>, p0 as AccountInfo) }
        }
    }


    override fun onRefreshResult(result: RefreshRequest.RefreshWSResult?) {
        // A null result is forwarded unchanged to the listener held in argument.
        RefreshServiceImpl.dispatchResult(target as RefreshServiceImpl, argument as RefreshService.RefreshServiceListener, result)
    }

    override fun onChanged(p0: Any?) {
        val activity = target as OldGalreRioActivity
        val viewModel = argument as OldGalreRioViewModel
        // p0 must be a non-null String, or the cast throws before any intent is built.
        val url = p0 as String
        // The activity finishes only if startActivity returns; on ActivityNotFoundException it
        // stays open and only the error is logged.
        try {
            val intent = Intent("android.intent.action.VIEW")
            intent.data = Uri.parse(url)
            activity.startActivity(intent)
            activity.finish()
        } catch (e: ActivityNotFoundException) {
            // The ?. chain logs null when the onboarding message or its button is missing instead
            // of throwing.
            Logger.error("unable to redirect application to " + viewModel.getOnboardingMessage()?.highlightedButton?.data)
        }
    }

    override fun onFailure(exception: Exception?) {
        // Both casts run before the null check, so argument must be a non-null a0_2 even when an
        // exception is passed. A non-null exception fails the completion; otherwise it completes
        // with argument.
        val completion = target as CompletionSource
        val result = argument as a0_2
        if (exception != null) {
            completion.setException(exception)
        } else {
            completion.setResult(result)
        }
    }

    override fun onSelected(p0: Int) {
        // p0 is the selected index into the list passed as argument; target must be the
        // RoutePreviewScreen that supplies that list.
        RoutePreviewScreen.selectItinerary(target as RoutePreviewScreen, argument as List<*>, p0)
    }
}
