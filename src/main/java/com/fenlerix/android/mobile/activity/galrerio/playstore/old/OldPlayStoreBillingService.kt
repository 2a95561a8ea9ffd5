/*
 * Wraps the Play Billing client in RxJava types for querying, buying and price-confirming
 * subscriptions. Every public query or purchase first goes through ensureConnected, which lazily
 * builds a BillingClient, caches one connection Completable and restarts a five-minute task that
 * ends the connection; endConnection drops that cache so the next call reconnects. Query results
 * arrive in client callbacks and are forwarded to the matching Rx emitter. A purchase stores its
 * SKU reference and emitter in pendingPurchase, the client's later onPurchasesUpdated callback
 * resolves that emitter, and startPurchase refuses a new purchase while the slot is set.
 */
package com.fenlerix.android.mobile.activity.galrerio.playstore.old

import app.activity.ActivityHost
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PriceChangeFlowParams
import com.android.billingclient.api.Purchase as BillingPurchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.fenlerix.android.mobile.activity.galrerio.playstore.PlayStoreBilling
import com.fenlerix.android.mobile.activity.galrerio.playstore.PurchaseError
import com.fenlerix.android.mobile.models.onboarding.products.Purchase
import com.fenlerix.android.mobile.models.onboarding.products.ProrationMode
import com.fenlerix.android.mobile.models.onboarding.products.old.OldProduct
import com.fenlerix.android.mobile.models.onboarding.products.playstore.PlayStoreSubscription
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import log.LogDelegate
import app.measure.Duration2
import app.measure.TimePoint
import app.scope.KoinComponent
import app.concurrent.scheduling.ScheduledTask
import app.concurrent.scheduling.TaskScheduler

class OldPlayStoreBillingService(
    private val context: Context,
    private val applicationLifecycleService: ActivityHost,
    private val delayedTaskService: TaskScheduler
) : PurchasesUpdatedListener, PlayStoreBilling<OldProduct>, KoinComponent {

    /**
     * Cancels the upgrade-lookup subscriptions that startPurchase collects in disposables; the
     * billing connection is left to endConnection and its timeout.
     */
    override fun destroy() {
        disposables.dispose()
    }

    companion object {
        /**
         * Response code treated as success by the setup listener and by queryPurchasesResult.
         */
        const val ZERO_CODE = 0
        /**
         * Idle time after the latest ensureConnected call before the scheduled task ends the
         * connection.
         */
        private val RESET_TIMEOUT = Duration2.ofMinutes(5)
    }

    private val disposables = CompositeDisposable()
    /**
     * Rebuilt on each fresh connection in ensureConnected; any use before the first
     * ensureConnected throws UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient
    /**
     * SKU reference the in-flight purchase expects, plus the emitter onPurchasesUpdated must
     * resolve; null when no purchase is waiting.
     */
    private var pendingPurchase: Pair<String, SingleEmitter<Purchase>>? = null
    /**
     * Shared, replaying connection; null means the next ensureConnected builds a new client.
     */
    private var connectionCache: Completable? = null
    /**
     * Pending disconnect task; replaced on every ensureConnected and cancelled by endConnection.
     */
    private var resetTimeoutTask: ScheduledTask? = null

    /**
     * Read-only view of a client purchase, read once at construction; reference takes the first
     * SKU, so a purchase with an empty SKU list makes first() throw NoSuchElementException.
     */
    private data class PlayStorePurchase(private val purchase: BillingPurchase) : Purchase {
        override val reference: String = purchase.skus.first()

        override val token: String = purchase.purchaseToken

        override val orderId: String = purchase.orderId

        override val isAcknowledged = purchase.isAcknowledged

        override val isAutoRenewing = purchase.isAutoRenewing

        override val purchaseDateTime: TimePoint = TimePoint.fromMillis(purchase.purchaseTime)
    }

    /**
     * Called by the setup listener on failure or disconnect and by the timeout task; it holds the
     * same lock as ensureConnected, so a reset cannot interleave with building a new client.
     */
    internal fun endConnection() = synchronized(this) {
        LogDelegate.warn("endConnection")
        billingClient.endConnection()
        resetTimeoutTask?.cancel()
        resetTimeoutTask = null
        connectionCache = null
    }

    /**
     * Completable.create is lazy, so startConnection only runs when the first caller subscribes,
     * and cache() shares that single setup attempt: later subscribers get the stored completion or
     * error without reconnecting. A cached error stays until endConnection clears connectionCache,
     * which the setup listener does on any non-zero code.
     */
    private fun ensureConnected(): Completable = synchronized(this) {
        if (connectionCache == null) {
            LogDelegate.warn("startConnection")
            billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases()
                .build()
            val connection = Completable.create { emitter -> startConnection(emitter) }
            this.connectionCache = connection.cache()
        }
        // Non-null here, because the branch above assigned it under the same lock.
        val cache = connectionCache!!

        LogDelegate.warn("resetClientTimeout")
        // Restarting the timer on every call means the connection ends five minutes after the most
        // recent request; for example, calls at 0 and 3 minutes end it at 8 minutes.
        resetTimeoutTask?.cancel()
        resetTimeoutTask = delayedTaskService.scheduleDelayed(Runnable { endConnection() }, RESET_TIMEOUT)

        cache
    }

    /**
     * Returns the client's response code, or BillingResponseCode.ERROR when there is no host
     * activity; a client that is not ready is only logged, and the launch is still attempted.
     */
    private fun launchBillingFlow(params: BillingFlowParams): Int {
        if (!billingClient.isReady) {
            LogDelegate.debug("launchBillingFlow: BillingClient is not ready")
        }

        var result = BillingClient.BillingResponseCode.ERROR

        applicationLifecycleService.getHostActivity()?.let {
            val billingResult = billingClient.launchBillingFlow(it, params)
            val responseCode = billingResult.responseCode
            val debugMessage = billingResult.debugMessage
            LogDelegate.warn("launchBillingFlow: BillingResponse $responseCode $debugMessage")
            result = responseCode
        }

        return result
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<BillingPurchase>?) {
        // Clearing the pending slot first makes each purchase resolve once; a later callback with
        // no pending purchase is logged and dropped.
        val currentPurchase = this.pendingPurchase
        this.pendingPurchase = null

        if (currentPurchase == null) {
            LogDelegate.warn("onPurchasesUpdated: receive billing result without current purchase")
            return
        }

        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        LogDelegate.warn("onPurchasesUpdated: $responseCode $debugMessage")

        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (purchases == null || purchases.isEmpty()) {
                    LogDelegate.warn("onPurchasesUpdated: null or empty purchase list")
                    currentPurchase.second.onError(PurchaseError(PurchaseError.PurchaseErrorCode.EMPTY_RESPONSE, "null or empty purchase list"))
                }
                else {
                    // Picks the first purchase whose SKUs include the pending reference; for
                    // example, pending 'b' with purchases [a] and [b, c] resolves with the second.
                    val billingPurchase = purchases.firstOrNull { purchase -> purchase.skus.contains(currentPurchase.first) }
                    if (billingPurchase != null) {
                        currentPurchase.second.onSuccess(PlayStorePurchase(billingPurchase))
                    }
                    else {
                        currentPurchase.second.onError(PurchaseError.notFound("purchase not found"))
                    }
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                LogDelegate.error("onPurchasesUpdated: User canceled the purchase")
                currentPurchase.second.onError(PurchaseError.userCanceled("User canceled the purchase"))
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                LogDelegate.error("onPurchasesUpdated: The user already owns this item")
                currentPurchase.second.onError(PurchaseError(PurchaseError.PurchaseErrorCode.ALREADY_OWNED,"User already owns this item"))
            }
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                LogDelegate.debug("onPurchasesUpdated: Developer error means that Google Play " + "does not recognize the configuration. If you are just getting started, " + "make sure you have configured the application correctly in the " + "Google Play Console. The SKU product ID must match and the APK you " + "are using must be signed with release keys."
                )
                currentPurchase.second.onError(PurchaseError.technicalError("Developer error"))
            }
            else -> {
                // Any other code becomes a technical error carrying the raw code.
                currentPurchase.second.onError(PurchaseError.technicalError("Unkwnown error: billing response code $responseCode"))
            }
            // Other BillingResponse consts are not concerned for onPurchaseUpdatedListener
        }
    }

    /**
     * Waits for the shared connection, then lists the active subscription purchases.
     */
    override fun queryPurchases() =
        ensureConnected().andThen(Single.create<List<Purchase>> { emitter -> queryActivePurchases(emitter) })

    /**
     * Looks up the SKU details for the purchase's reference, uses only the first result, and runs
     * the price change confirmation flow for it; a missing result or one that is not a
     * PlayStoreSubscription fails instead.
     */
    override fun consumePurchase(purchase: Purchase): Completable {
        return queryProducts(listOf(purchase.reference)).flatMapCompletable { subscriptions ->
            val skuDetails = subscriptions.firstOrNull()

            when {
                skuDetails == null -> {
                    Completable.error(PurchaseError.notFound("No subscription found for purchase ${purchase.reference}"))
                }
                skuDetails is PlayStoreSubscription -> {
                    val params = PriceChangeFlowParams.newBuilder()
                        .setSkuDetails(skuDetails.skuDetails)
                        .build()

                    Completable.create { emitter -> launchPriceChangeFlow(params, emitter) }
                }
                else -> {
                    Completable.error(PurchaseError.technicalError("Subscription ${skuDetails.reference} is not a PlayStoreSubscription"))
                }
            }
        }
    }

    /**
     * Connects first, then asks for subscription SKU details for the given keys.
     */
    override fun queryProducts(subscriptionKeys: List<String>): Single<List<OldProduct>> {
        LogDelegate.warn("getSubscriptions $subscriptionKeys")

        return ensureConnected().andThen(Single.create { emitter -> querySkuDetails(subscriptionKeys, emitter) })
    }

    /**
     * Only PlayStoreSubscription carries the SkuDetails the billing flow needs; other products
     * fail at once without connecting.
     */
    override fun purchaseProduct(subscription: OldProduct): Single<Purchase> {
        return if (subscription is PlayStoreSubscription) {
            ensureConnected().andThen(Single.create { emitter -> startPurchase(subscription, emitter) })
        }
        else {
            Single.error(Throwable("Only PlayStoreSubscription can be handled"))
        }
    }

    // region utility methods

    private fun startConnection(emitter: CompletableEmitter) {
        LogDelegate.warn("startConnection completable")
        // The listener completes or fails this emitter, and on failure ends the connection through
        // this service.
        billingClient.startConnection(BillingSetupListener(this, emitter))
    }

    private fun queryActivePurchases(emitter: SingleEmitter<List<Purchase>>) {
        val requestType = BillingClient.SkuType.SUBS
        LogDelegate.warn("queryPurchases: SUBS")

        // Only subscription purchases are requested.
        billingClient.queryPurchasesAsync(requestType) { billingResult, purchaseList ->
            queryPurchasesResult(emitter, billingResult, purchaseList)
        }
    }

    private fun querySkuDetails(subscriptionKeys: List<String>, emitter: SingleEmitter<List<OldProduct>>) {
        LogDelegate.warn("querySkuDetails")

        billingClient.querySkuDetailsAsync(
                SkuDetailsParams.newBuilder()
                .setType(BillingClient.SkuType.SUBS)
                .setSkusList(subscriptionKeys)
                .build()) { billingResult, skuDetailsList ->
            skuDetailsResult(emitter, billingResult, skuDetailsList)
        }
    }

    /**
     * A null list fails before the code is read. Codes fall into two error groups that differ only
     * in log level and message, while 0 maps every SkuDetails to a PlayStoreSubscription; for
     * example, two details give a two-item list.
     */
    private fun skuDetailsResult(emitter: SingleEmitter<List<OldProduct>>, billingResult: BillingResult, skuDetailsList: List<SkuDetails>?) {
        if (skuDetailsList == null) {
            LogDelegate.debug("onSkuDetailsResponse: null BillingResult")
            emitter.onError(Throwable("Something went wrong getting sku details"))
            return
        }
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        when (responseCode) {
            -2, 1, 7, 8 -> {
                LogDelegate.debug("onSkuDetailsResponse: $responseCode $debugMessage")
                emitter.onError(Throwable("Wrong response billing response ; this should not happen $responseCode"))
            }
            -1, 2, 3, 4, 5, 6 -> {
                LogDelegate.error("onSkuDetailsResponse: $responseCode $debugMessage")
                emitter.onError(Throwable("Wrong response billing response code $responseCode"))
            }
            0 -> {
                emitter.onSuccess(skuDetailsList.map { PlayStoreSubscription(it) })
            }
        }
    }

    /**
     * Completes only on an OK result; without a host activity it fails immediately instead of
     * launching.
     */
    private fun launchPriceChangeFlow(params: PriceChangeFlowParams, emitter: CompletableEmitter) {
        applicationLifecycleService.getHostActivity()?.let {
            billingClient.launchPriceChangeConfirmationFlow(it, params) { billingResult ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    emitter.onComplete()
                }
                else {
                    emitter.onError(PurchaseError.technicalError("Price change flow failed: ${billingResult.responseCode} ${billingResult.debugMessage}"))
                }
            }
        } ?: run {
            val error = PurchaseError.technicalError("No current activity")
            emitter.onError(error)
        }
    }

    /**
     * Rejects the call while another purchase is pending. When the product's gPlay is set, the
     * purchase replaces an existing subscription: active purchases are queried, the one whose
     * reference equals gPlay.refUpdate supplies the old purchase token, and the proration mode is
     * mapped one to one onto the client's enum. Without gPlay, a plain billing flow is launched.
     */
    private fun startPurchase(subscription: PlayStoreSubscription, emitter: SingleEmitter<Purchase>) {
        LogDelegate.warn("purchase")

        if (pendingPurchase != null) {
            emitter.onError(Throwable("Only one purchase can be done at a time"))
        }
        else {
            val currentSubscription = subscription.gPlay

            if (currentSubscription != null) {
                // The nested query subscription goes into disposables so destroy can cancel it.
                queryPurchases().subscribe({ purchases ->
                    val currentPurchase = purchases.firstOrNull { purchase -> purchase.reference == currentSubscription.refUpdate }

                    if (currentPurchase != null) {
                        // Set before launching so the result callback can find the emitter.
                        pendingPurchase = Pair(subscription.reference, emitter)

                        LogDelegate.warn("upgrade/downgrade $currentPurchase")
                        val updateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                            .setOldSkuPurchaseToken(currentPurchase.token) // this is the token of the already subscribed purchase
                            .setReplaceSkusProrationMode(
                                when (currentSubscription.prorationMode) {
                                    ProrationMode.UNKNOWN_SUBSCRIPTION_UPGRADE_DOWNGRADE_POLICY -> BillingFlowParams.ProrationMode.UNKNOWN_SUBSCRIPTION_UPGRADE_DOWNGRADE_POLICY
                                    ProrationMode.IMMEDIATE_WITH_TIME_PRORATION -> BillingFlowParams.ProrationMode.IMMEDIATE_WITH_TIME_PRORATION
                                    ProrationMode.IMMEDIATE_AND_CHARGE_PRORATED_PRICE -> BillingFlowParams.ProrationMode.IMMEDIATE_AND_CHARGE_PRORATED_PRICE
                                    ProrationMode.IMMEDIATE_WITHOUT_PRORATION -> BillingFlowParams.ProrationMode.IMMEDIATE_WITHOUT_PRORATION
                                    ProrationMode.DEFERRED -> BillingFlowParams.ProrationMode.DEFERRED
                                }
                            )
                            .build()

                        val purchaseParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(subscription.skuDetails)
                            .setSubscriptionUpdateParams(updateParams)
                            .build()

                        launchBillingFlow(purchaseParams)
                    } else {
                        // Without a purchase to replace, the flow is not launched and
                        // pendingPurchase stays unset.
                        emitter.onError(PurchaseError.technicalError("old purchase not found"))
                    }
                }, { error ->
                    emitter.onError(error)
                }).let { disposables.add(it) }
            } else {
                // Plain purchase: register the pending slot, then launch.
                pendingPurchase = Pair(subscription.reference, emitter)

                val purchaseParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(subscription.skuDetails)
                    .build()

                launchBillingFlow(purchaseParams)
            }
        }
    }

    /**
     * Wraps each client purchase: an OK code with an empty list succeeds with an empty list, and
     * any other code fails with the code and debug message.
     */
    private fun queryPurchasesResult(emitter: SingleEmitter<List<Purchase>>, responseCode: BillingResult, purchaseList: List<BillingPurchase>): Unit {
        val rc = responseCode.responseCode
        val message = responseCode.debugMessage

        if (rc == ZERO_CODE) {
            val purchases = mutableListOf<Purchase>()

            for (purchase in purchaseList) {
                purchases.add(PlayStorePurchase(purchase))
            }

            emitter.onSuccess(purchases)
        }
        else {
            val msg = "Error getting purchases $rc $message"
            emitter.onError(Throwable(msg))
        }
    }
    // endregion
}
