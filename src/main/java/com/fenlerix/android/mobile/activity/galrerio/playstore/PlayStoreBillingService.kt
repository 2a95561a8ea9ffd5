/*
 * Wraps the Play Billing client in Rx types so callers can list subscription purchases, fetch
 * subscription SKU details, buy or switch a subscription, and open a price-change confirmation.
 * Each query and purchase request first goes through startConnection, which lazily builds one
 * BillingClient and a cached connection Completable, then chains the real work with andThen.
 * Buying is split across two callbacks: purchase stores the caller's emitter in pendingPurchase
 * and launches the billing flow, and onPurchasesUpdated later clears pendingPurchase and completes
 * that emitter. A scheduled teardown, restarted by every connection request, ends the client so
 * that the next request reconnects from scratch.
 */
package com.fenlerix.android.mobile.activity.galrerio.playstore

import android.content.Context

import app.activity.ActivityHost
import schedulers.BackgroundExecutor
import app.concurrent.scheduling.Cancellable
import app.concurrent.scheduling.TaskScheduler
import app.measure.TimePoint
import app.measure.Duration2
import app.scope.KoinComponent

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PriceChangeFlowParams
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.Purchase as BillingPurchase
import com.fenlerix.android.mobile.models.onboarding.products.Product
import com.fenlerix.android.mobile.models.onboarding.products.Purchase
import com.fenlerix.android.mobile.models.onboarding.products.playstore.PlayStoreSubscription

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.completable.CompletableCache

import log.LogDelegate

/**
 * Also serves as the client's PurchasesUpdatedListener, so billing-flow results come back to this
 * instance; the connection fields are changed only while synchronized on this instance.
 */
class PlayStoreBillingService(
    private val context: Context,
    private val applicationLifecycleService: ActivityHost,
    private val delayedTaskService: TaskScheduler
) : PurchasesUpdatedListener, PlayStoreBilling<Product>, KoinComponent {
    /**
     * These helpers take the service as receiver plus an Rx emitter, and turn callback-style
     * billing calls into Single or Completable results; they reach the outer class's private
     * members directly.
     */
    companion object {
        private fun querySubscriptions(receiver: PlayStoreBillingService, emitter: SingleEmitter<List<Purchase>>) {
            LogDelegate.warn("queryPurchases: SUBS")
            // The emitter is signalled only from the async callback, so the Single stays pending
            // until the billing library answers.
            receiver.billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { billingResult, purchases ->
                queryPurchasesResponse(emitter, billingResult, purchases)
            }
        }

        private fun queryPurchasesResponse(
            emitter: SingleEmitter<List<Purchase>>,
            billingResult: BillingResult,
            purchases: List<BillingPurchase>
        ) {
            val responseCode = billingResult.responseCode
            val debugMessage = billingResult.debugMessage
            // Only OK yields a result, with each purchase wrapped as a PlayStorePurchase; any
            // other code fails the Single, with the code and debug message in its text.
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                emitter.onSuccess(purchases.map { PlayStorePurchase(it) })
            } else {
                emitter.onError(Throwable("Error getting purchases $responseCode $debugMessage"))
            }
        }

        private fun startConnectionCompletable(receiver: PlayStoreBillingService, emitter: CompletableEmitter) {
            LogDelegate.warn("startConnection completable")
            // The listener receives the emitter, so PlayStoreBillingListener decides whether the
            // connection Completable completes or fails.
            receiver.billingClient.startConnection(PlayStoreBillingListener(receiver, emitter))
        }

        private fun querySkuDetails(skuIds: List<String>, receiver: PlayStoreBillingService, emitter: SingleEmitter<List<Product>>) {
            LogDelegate.warn("querySkuDetails")
            // Queries are always typed as subscriptions, and the requested ids are passed on as
            // given.
            val params = SkuDetailsParams.newBuilder().also {
                it.setType(BillingClient.SkuType.SUBS)
                it.setSkusList(skuIds)
            }.build()

            receiver.billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
                skuDetailsResponse(emitter, billingResult, skuDetailsList)
            }
        }

        private fun skuDetailsResponse(
            emitter: SingleEmitter<List<Product>>,
            billingResult: BillingResult,
            skuDetailsList: List<SkuDetails>?
        ) {
            // A null list fails the request before the response code is checked, even when that
            // code reports success.
            if (skuDetailsList == null) {
                LogDelegate.debug("onSkuDetailsResponse: null BillingResult")
                emitter.onError(Throwable("Something went wrong getting sku details"))
                return
            }
            val responseCode = billingResult.responseCode
            val debugMessage = billingResult.debugMessage
            // Codes are matched by raw integer value in three groups: the first two fail the
            // Single and differ only in log level and message, and 0 is the only branch that
            // returns products.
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
                    LogDelegate.debug("onSkuDetailsResponse: $responseCode $debugMessage")
                    // Each SkuDetails becomes one PlayStoreSubscription, in the order of the
                    // returned list.
                    emitter.onSuccess(skuDetailsList.map { PlayStoreSubscription(it) })
                }
            }
        }

        private fun purchase(receiver: PlayStoreBillingService, subscription: Product, emitter: SingleEmitter<Purchase>) {
            LogDelegate.warn("purchase")
            // Only one purchase can be in flight, because onPurchasesUpdated routes its result to
            // the single pendingPurchase emitter; a second request fails at once instead of
            // replacing the first.
            if (receiver.pendingPurchase != null) {
                emitter.onError(Throwable("Only one purchase can be done at a time"))
            } else {
                // The cast holds because purchaseProduct calls this only for PlayStoreSubscription
                // products.
                val playStoreSub = subscription as PlayStoreSubscription
                val gPlayInfo = playStoreSub.gPlay
                // A non-null gPlay takes the upgrade/downgrade path: current purchases are loaded
                // first, and the one whose reference equals refUpdate is the purchase being
                // replaced. Example: refUpdate "monthly" with owned purchases ["yearly"] fails
                // with a technical error before any flow is launched.
                if (gPlayInfo != null) {
                    receiver.queryPurchases()
                        .subscribe(
                            { purchases ->
                                val oldPurchase = purchases.firstOrNull { it.reference == gPlayInfo.refUpdate }
                                if (oldPurchase == null) {
                                    emitter.onError(PurchaseError.technicalError("old purchase not found"))
                                } else {
                                    // pendingPurchase is set only after the old purchase is found,
                                    // so a failed lookup leaves the service free for another
                                    // purchase.
                                    receiver.pendingPurchase = Pair(subscription.reference, emitter)
                                    LogDelegate.warn("upgrade/downgrade $oldPurchase")
                                    // The replacement flow is handed to PlayStorePurchaseLauncher
                                    // on the background scheduler instead of being launched inside
                                    // this subscription callback.
                                    BackgroundExecutor.scheduler().scheduleDirect(PlayStorePurchaseLauncher(receiver, subscription, oldPurchase, gPlayInfo))
                                }
                            }, { emitter.onError(it) }
                        ).also { receiver.disposables.add(it) }
                } else {
                    // A plain new subscription registers the pending emitter before launching, so
                    // onPurchasesUpdated can find it when Google Play reports the outcome.
                    receiver.pendingPurchase = Pair(subscription.reference, emitter)
                    val billingFlowParams = BillingFlowParams.newBuilder().also {
                        it.setSkuDetails(playStoreSub.skuDetails)
                    }.build()
                    receiver.launchBillingFlow(billingFlowParams)
                }
            }
        }

        private fun launchPriceChangeFlow(
            receiver: PlayStoreBillingService,
            priceChangeFlowParams: PriceChangeFlowParams,
            emitter: CompletableEmitter
        ) {
            // The flow can't be shown without a host activity, so in that case the Completable
            // fails at once with a technical error.
            receiver.applicationLifecycleService.getHostActivity()?.let { activity ->
                receiver.billingClient.launchPriceChangeConfirmationFlow(
                    activity, priceChangeFlowParams
                ) { billingResult ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // OK completes; any other code fails with the library's debug message.
                        emitter.onComplete()
                    } else {
                        emitter.onError(PurchaseError.technicalError(billingResult.debugMessage))
                    }
                }
            } ?: emitter.onError(PurchaseError.technicalError("No current activity"))
        }

        /**
         * Five minutes, used when scheduling endConnection in startConnection.
         */
        private val TIMEOUT = Duration2.ofMinutes(5L)
    }

    /**
     * Adapts a Play Billing purchase to the app's Purchase interface, copying its values once at
     * construction.
     */
    private data class PlayStorePurchase(
        private val purchase: BillingPurchase
    ) : Purchase {
        /**
         * The first SKU serves as the reference; a purchase with no SKUs makes first() throw
         * NoSuchElementException.
         */
        override val reference: String = purchase.skus.first()
        override val token: String = purchase.purchaseToken
        override val orderId: String = purchase.orderId
        override val isAcknowledged: Boolean = purchase.isAcknowledged
        override val isAutoRenewing: Boolean = purchase.isAutoRenewing
        /**
         * purchaseTime is in epoch milliseconds, hence fromMillis.
         */
        override val purchaseDateTime: TimePoint = TimePoint.fromMillis(purchase.purchaseTime)
    }

    /**
     * Used to store a purchase which is being processed, contains:
     * first: the subscription ref id being purchased
     * second: the emitter to send the result to
     *
     * As only one purchase can happen at a time, it is safe to have a simple Pair
     */
    private var pendingPurchase: Pair<String, SingleEmitter<Purchase>>? = null
    /**
     * Handle to the scheduled endConnection task; startConnection replaces it on every call and
     * endConnection clears it.
     */
    private var connectionTimeout: Cancellable? = null
    /**
     * Shared connection result. Null means no client has been built since the last endConnection,
     * so the next startConnection creates a fresh one.
     */
    private var connectionCache: CompletableCache? = null
    /**
     * Assigned in startConnection; any use before the first startConnection, endConnection
     * included, throws UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Collects the purchase-list subscriptions made on the upgrade path so that destroy can
     * dispose them.
     */
    private val disposables = CompositeDisposable()

    /**
     * Returns the one shared connection Completable, building the client and cache on first use or
     * after endConnection. CompletableCache subscribes to its source once and replays the outcome,
     * so concurrent callers share a single connection attempt; a failed attempt is replayed to
     * later callers until endConnection clears the cache.
     */
    private fun startConnection(): Completable {
        synchronized(this) {
            if (connectionCache == null) {
                LogDelegate.warn("startConnection")
                // setListener(this) routes every purchase update from this client to
                // onPurchasesUpdated.
                billingClient = BillingClient.newBuilder(context)
                    .setListener(this)
                    .enablePendingPurchases()
                    .build()
                // Completable.create defers startConnection until the first subscriber arrives,
                // and the cache replays that result to every later subscriber.
                connectionCache = CompletableCache(
                    Completable.create { startConnectionCompletable(this, it) }
                )
            }

            LogDelegate.warn("resetClientTimeout")

            // set timeout
            connectionTimeout?.cancel()
            // Each call cancels the previous task and schedules endConnection again with TIMEOUT,
            // so the teardown timing restarts with every billing request.
            connectionTimeout = delayedTaskService.scheduleRepeating(
                {
                    endConnection()
                }, TIMEOUT
            )

            // Non-null here because it was either set already or assigned above, inside the same
            // lock.
            return connectionCache!!
        }
    }

    /**
     * Closes the client and forgets the connection, so the next startConnection builds a new
     * BillingClient and reconnects. The scheduled timeout calls it, and other code in the module
     * can call it as well.
     */
    internal fun endConnection() {
        synchronized(this) {
            LogDelegate.warn("endConnection")
            billingClient.endConnection()
            connectionTimeout?.cancel()
            connectionTimeout = null
            // Clearing the cache is what forces a rebuild; subscribers that still hold the old
            // Completable keep its replayed result.
            connectionCache = null
        }
    }

    /**
     * andThen subscribes to the query only after the connection completes; a connection error
     * skips the query and reaches the subscriber.
     */
    override fun queryPurchases(): Single<List<Purchase>> {
        return startConnection()
            .andThen(Single.create<List<Purchase>> { emitter -> querySubscriptions(this, emitter) })
    }

    /**
     * Only the first product returned for the reference is used. An empty list fails with
     * notFound, and a product that is not from the Play Store fails with a technical error.
     */
    override fun consumePurchase(purchase: Purchase): Completable {
        // get subscription from purchased reference, then launch the price change flow for it
        return queryProducts(listOf(purchase.reference))
            .flatMapCompletable { subscriptions ->
                subscriptions.firstOrNull()?.let { subscription ->
                    if (subscription is PlayStoreSubscription) {
                        val params = PriceChangeFlowParams.Builder()
                            .also {
                                it.setSkuDetails(subscription.skuDetails)
                            }.build()
                        // The flow starts only when the returned Completable is subscribed.
                        Completable.create { subscriber -> launchPriceChangeFlow(this, params, subscriber) }
                    } else {
                        Completable.error(PurchaseError.technicalError("Subscription ${subscription.reference} is not a PlayStoreSubscription"))
                    }
                } ?: run {
                    Completable.error(PurchaseError.notFound("No subscription found for purchase ${purchase.reference}"))
                }
            }
    }

    /**
     * Connects first, then fetches subscription details for the keys exactly as given; each call
     * also restarts the connection timeout.
     */
    override fun queryProducts(subscriptionKeys: List<String>): Single<List<Product>> {
        LogDelegate.warn("getSubscriptions $subscriptionKeys")
        return startConnection()
            .andThen(Single.create<List<Product>> { emitter -> querySkuDetails(subscriptionKeys, this, emitter) })
    }

    /**
     * Only PlayStoreSubscription products can be bought; anything else fails without connecting.
     */
    override fun purchaseProduct(product: Product): Single<Purchase> {
        val subscription = product
        return when (subscription) {
            is PlayStoreSubscription ->
                startConnection()
                    .andThen<Purchase>(Single.create { emitter -> purchase(this, subscription, emitter) })
            else -> Single.error(Throwable("Only PlayStoreSubscription can be handled"))
        }
    }

    /**
     * BillingClient calls this for every purchase update from this client. pendingPurchase is
     * cleared first, so each pending emitter gets at most one result from here and a new purchase
     * can start as soon as this returns.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<BillingPurchase>?) {
        // only one purchase can be pending at a time
        pendingPurchase.let { pending ->
            pendingPurchase = null
            if (pending != null) {
                val responseCode = billingResult.responseCode
                val debugMessage = billingResult.debugMessage
                LogDelegate.warn("onPurchasesUpdated: $responseCode $debugMessage")
                when (responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        // On OK, the result is the purchase whose SKUs contain the pending
                        // reference. Example: pending "sub_b" with purchases [["sub_a"],
                        // ["sub_b"]] succeeds with the second. [["sub_a"]] alone fails with
                        // notFound, and a null or empty list fails with EMPTY_RESPONSE.
                        purchases?.takeIf { it.isNotEmpty() }
                            ?.let { filteredPurchases ->
                                filteredPurchases.firstOrNull {
                                    // purchase returned contains the reference to the purchase
                                    it.skus.contains(pending.first)
                                }?.let {
                                    pending.second.onSuccess(PlayStorePurchase(it))
                                }
                                    ?: pending.second.onError(PurchaseError.notFound("purchase not found"))
                            }
                            ?: run {
                                LogDelegate.warn("onPurchasesUpdated: null or empty purchase list")
                                pending.second.onError(PurchaseError(PurchaseError.PurchaseErrorCode.EMPTY_RESPONSE, "null or empty purchase list"))
                            }
                    }
                    // The other codes map to distinct PurchaseError codes, so callers can tell
                    // cancellation and prior ownership apart from technical failures.
                    BillingClient.BillingResponseCode.USER_CANCELED -> {
                        LogDelegate.error("onPurchasesUpdated: User canceled the purchase")
                        pending.second.onError(PurchaseError.userCanceled("User canceled the purchase"))
                    }
                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                        LogDelegate.error("onPurchasesUpdated: The user already owns this item")
                        pending.second.onError(PurchaseError(PurchaseError.PurchaseErrorCode.ALREADY_OWNED, "User already owns this item"))
                    }
                    BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                        LogDelegate.debug("onPurchasesUpdated: Developer error means that Google Play does not recognize the configuration. If you are just getting started, make sure you have configured the application correctly in the Google Play Console. The SKU product ID must match and the APK you are using must be signed with release keys.")
                        pending.second.onError(PurchaseError.technicalError("Developer error"))
                    }
                    else -> pending.second.onError(PurchaseError.technicalError("Unkwnown error: billing response code $responseCode"))
                }
            } else {
                // Updates that arrive while nothing is pending are only logged and then dropped.
                LogDelegate.warn("onPurchasesUpdated: receive billing result without current purchase")
            }
        }
    }

    /**
     * Launch the billing flow on the current Activity.
     *
     * @param params a fully configured [BillingFlowParams].
     * @return the billing response code, ERROR when there is no current Activity
     */
    internal fun launchBillingFlow(params: BillingFlowParams): Int {
        // A client that is not ready is only logged; the launch is still attempted.
        if (!billingClient.isReady) {
            LogDelegate.debug("launchBillingFlow: BillingClient is not ready")
        }
        // Starting at ERROR makes the no-activity case return ERROR without calling the client.
        var responseCode = BillingClient.BillingResponseCode.ERROR
        applicationLifecycleService.getHostActivity()?.let { activity ->
            val billingResult = billingClient.launchBillingFlow(activity, params)
            responseCode = billingResult.responseCode
            LogDelegate.warn("launchBillingFlow: BillingResponse " + responseCode + " " + billingResult.debugMessage)
        }
        return responseCode
    }

    /**
     * Disposes only the upgrade-path queries held in disposables; the connection and its timeout
     * are left to endConnection. Once disposed, the CompositeDisposable disposes anything added to
     * it later straight away.
     */
    override fun destroy() {
        disposables.dispose()
    }
}
