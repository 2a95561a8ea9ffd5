/*
 * Adapts one object to several listener interfaces: each callback casts the constructor's owner
 * and payload to the types it expects and hands them, with its arguments, to a handler on the
 * owner's class. The owner and payload are the only state, so an instance only works for the
 * callback its pair was built for, and any other callback fails its cast with a
 * ClassCastException. The SKU details callback is handled in place: it turns a billing result into
 * an error or a list of subscriptions on the emitter held in payload.
 */
package com.fenlerix.android.geocontent.services

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.fenlerix.android.geocontent.model.GeoContent
import com.fenlerix.android.mobile.activity.login.LoginStateHandler
import com.fenlerix.android.mobile.activity.galrerio.playstore.PlayStoreBillingService
import com.fenlerix.android.mobile.activity.galrerio.playstore.old.OldPlayStoreBillingService
import com.fenlerix.android.mobile.app.stateMachine.StandardMobileLoginState
import com.fenlerix.android.mobile.models.onboarding.products.playstore.PlayStoreSubscription
import com.fenlerix.android.mobile.services.partner.signin.PartnerSignInService
import com.fenlerix.android.mobile.services.partner.signin.SignInRequest
import com.fenlerix.android.mobile.viewmodels.operators.BonusPartnerRequest
import com.fenlerix.coyote.services.refresh.RefreshRequest
import com.fenlerix.coyote.services.refresh.RefreshService
import com.fenlerix.libraries.geocontent.listener.DatabaseErrorListener
import com.fenlerix.libraries.geocontent.model.DatabaseError
import io.reactivex.w_2
import io.reactivex.y_2
import mn.s_2
import signin.SignInInfo
import statemachine.StateListener

/**
 * The casts to generic types can't be checked at runtime, so a payload with the wrong type
 * argument passes the cast and fails only when it is used.
 */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher(val owner: Any, val payload: Any) :
    DatabaseErrorListener, StateListener<StandardMobileLoginState>, y_2<Any>,
    SkuDetailsResponseListener, SignInRequest.Callback, RefreshRequest.Callback, vn.a_2.a_3<Any?> {

    /**
     * The payload must be the emitter that is waiting for the subscription list, and every branch
     * below except an unmatched response code ends it once.
     */
    override fun onSkuDetailsResponse(billingResult: BillingResult, list: MutableList<SkuDetails>?) {
        val emitter = payload as w_2<List<PlayStoreSubscription>>
        // A null list is reported as an error whatever the response code says.
        if (list == null) {
            fl.a_2.a.i("onSkuDetailsResponse: null BillingResult")
            emitter.onError(Throwable("Something went wrong getting sku details"))
        } else {
            val responseCode = billingResult.responseCode
            val debugMessage = billingResult.debugMessage
            // These are the Play Billing response codes: 0 is success, and the two error groups
            // differ only in the log call used and the message text.
            when (responseCode) {
                -2, 1, 7, 8 -> {
                    fl.a_2.a.i("onSkuDetailsResponse: $responseCode $debugMessage")
                    emitter.onError(Throwable("Wrong response billing response ; this should not happen $responseCode"))
                }
                -1, 2, 3, 4, 5, 6 -> {
                    fl.a_2.a.a("onSkuDetailsResponse: $responseCode $debugMessage")
                    emitter.onError(Throwable("Wrong response billing response code $responseCode"))
                }
                0 -> {
                    fl.a_2.a.k("onSkuDetailsResponse: $responseCode $debugMessage")
                    for (skuDetails in list) {
                        fl.a_2.a.i("sku '${skuDetails.c()} -> $skuDetails")
                    }
                    // Each SkuDetails becomes one PlayStoreSubscription, in list order, and an
                    // empty list succeeds with an empty result.
                    val subscriptions = list.map { PlayStoreSubscription(it) }
                    for (subscription in subscriptions) {
                        fl.a_2.a.i("sub : $subscription")
                    }
                    emitter.onSuccess(subscriptions)
                }
            }
        }
    }

    /**
     * The state value is ignored: every state notification starts another bonus partner request.
     */
    override fun onState(state: StandardMobileLoginState) {
        LoginStateHandler.requestBonusPartner(owner as LoginStateHandler, payload as BonusPartnerRequest.Callback)
    }

    /**
     * The refresh result goes to the owning service, together with the callback kept in payload.
     */
    override fun onResult(refreshWSResult: RefreshRequest.RefreshWSResult) {
        RefreshService.onRefreshResult(owner as RefreshService, payload as RefreshRequest.Callback
            , refreshWSResult)
    }

    override fun onResult(signInResult: SignInRequest.SignInResult, signInInfo: SignInInfo?) {
        PartnerSignInService.onSignInResult(owner as PartnerSignInService, payload as SignInRequest.Callback
            , signInResult
            , signInInfo)
    }

    /**
     * Returns whatever the forwarded call returns.
     */
    override fun execute(): Any? {
        return tn.f_2.d(owner as tn.f_2, payload as s_2)
    }

    /**
     * Here the owner is the list of strings and the payload is the billing service, the reverse of
     * the other callbacks, where the owner is the service.
     */
    override fun i(emitter: w_2<Any>) {
        PlayStoreBillingService.querySubscriptions(owner as List<String>, payload as PlayStoreBillingService, emitter)
    }

    /**
     * The payload is the layer whose database failed, so the service knows which layer the error
     * belongs to.
     */
    override fun onDatabaseError(e: DatabaseError) {
        DefaultGeoContentService.onLayerDatabaseError(owner as DefaultGeoContentService, payload as GeoContent.Layer, e)
    }
}
