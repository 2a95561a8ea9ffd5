/*
 * Runs an onboarding offer screen. At construction it loads a queue of parsed messages off the
 * main thread and shows them one at a time, and each Canvas1 message also starts a product load
 * grouped into monthly and annual lists. The primary and secondary buttons carry integer action
 * codes that handleButtonAction turns into outcomes: finishing, starting discovery, a freemium
 * stop, a price-change consumption or a store link. Results reach the UI through LiveData pairs,
 * with a private mutable source behind a public read-only getter. Nearly every step is also
 * reported to trackingService, and the subscriptions kept in disposables are released in
 * onCleared.
 */
package com.fenlerix.android.mobile.viewmodels.galrerio.old

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fenlerix.android.R
import com.fenlerix.android.activity.ICoyoteWebViewActivity
import com.fenlerix.android.mobile.activity.galrerio.DataAccessorStrategyFactory
import com.fenlerix.android.mobile.activity.galrerio.old.OldDataAccessor
import com.fenlerix.android.mobile.activity.galrerio.old.OldGalreRioDetailActivity
import com.fenlerix.android.mobile.models.onboarding.OnboardingMessageImageRecipient
import com.fenlerix.android.mobile.models.onboarding.products.CanvasId
import com.fenlerix.android.mobile.models.onboarding.products.old.OldParsedOnboardingMessage
import com.fenlerix.android.mobile.models.onboarding.products.old.OldProduct
import com.fenlerix.android.mobile.models.onboarding.products.old.OldProducts
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioAccountSource
import com.fenlerix.android.mobile.services.onboarding.galrerio.old.OldProductPurchaser
import com.fenlerix.android.mobile.services.onboarding.galrerio.old.OldGalreRioOperations
import com.fenlerix.android.mobile.viewmodels.galrerio.SubscriptionCategory
import com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel2
import com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModelFactory
import com.fenlerix.androidCommons.services.dialog.DialogType
import com.fenlerix.androidCommons.services.imagehandling.ImageLoader
import com.fenlerix.android.mobile.models.onboarding.ServerResponse

import dialog.DialogHost

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import analytics.ButtonClickEvent
import analytics.GenericEvent
import analytics.PageViewEvent

import app.activityrequest.RequestDispatcher
import app.activity2.ActivityResultListener
import app.onboarding.product.ProductHolder
import app.onboarding.rules.OnboardingMessageHandler
import app.galrerio.GalreRioErrorView
import app.cytanix.getStrategyName
import app.cytanix.putStrategy

import log.LogDelegate
import schedulers.BackgroundExecutor
import tracking.TrackingService

/**
 * showErrorDialog decides whether a message-load failure other than NO_MESSAGE shows a dialog. The
 * name of strategy is attached to page views, offer click events, purchases and the detail
 * activity's launch intent.
 */
class OldGalreRioViewModel(
    private val dataUserLoadingController: GalreRioViewModelFactory,
    private val errorHandler: GalreRioErrorView,
    private val messageRetrievalService: OldDataAccessor,
    private val discoveryService: GalreRioAccountSource,
    private val oldGalreRioService: OldGalreRioOperations,
    val imageLoadingFactory: ImageLoader,
    private val asyncActivityOperationService: RequestDispatcher,
    private val productRepository: ProductHolder,
    private val purchaseService: OldProductPurchaser,
    private val showErrorDialog: Boolean,
    private val dialogService: DialogHost,
    val strategy: DataAccessorStrategyFactory.Strategy,
    private val trackingService: TrackingService,
    private val onboardingMessageService: OnboardingMessageHandler
) : ViewModel() {

    /**
     * Set by finish(), which also tracks "offer_skip" each time, so every exit through finish() is
     * counted.
     */
    private val finishEventSource: MutableLiveData<Unit> = MutableLiveData()
    val finishEvent: LiveData<Unit>
        get() = finishEventSource

    /**
     * Set only by onCloseRequested, the tap callback given to the discovery controller.
     */
    private val closeEventSource: MutableLiveData<Unit> = MutableLiveData()
    val closeEvent: LiveData<Unit>
        get() = closeEventSource

    /**
     * True from the start of purchase until doFinally resets it, whether the purchase succeeds or
     * fails.
     */
    private val purchasingSource = MutableLiveData<Boolean>(false)
    val purchasing: LiveData<Boolean>
        get() = purchasingSource

    /**
     * Becomes true after a successful purchase or a RESULT_OK from the detail activity, and
     * nothing here sets it back to false.
     */
    private var discoveryActivatedSource: MutableLiveData<Boolean> = MutableLiveData(false)
    val discoveryActivated: LiveData<Boolean>
        get() = discoveryActivatedSource

    /**
     * Stays null until action code 1 creates it, which is why startDiscovery reaches it through
     * safe calls.
     */
    private var discoveryController: GalreRioViewModel2? = null

    /**
     * A queue consumed from the front by displayNextMessage, and replaced whole when the load
     * started in init emits.
     */
    internal val messages: ArrayList<OldParsedOnboardingMessage> = arrayListOf()
    /**
     * The message most recently taken from the queue. trackButtonClick dereferences it with !!, so
     * a message must already be shown when a button is clicked.
     */
    var currentMessage: OldParsedOnboardingMessage? = null
        private set

    /**
     * Receives the current message's icon once its non-empty icon URL has loaded.
     */
    private val iconSource = MutableLiveData<Drawable>()
    val image: LiveData<Drawable>
        get() = imageSource
    /**
     * Set only for messages that implement OnboardingMessageImageRecipient. For other messages it
     * keeps the previous image.
     */
    private val imageSource = MutableLiveData<Drawable>()

    /**
     * Starts true and turns false on the first successful product emission, even an empty one. It
     * stays true if the load fails.
     */
    private val productsLoadingSource = MutableLiveData<Boolean>(true)
    val productsLoading: LiveData<Boolean>
        get() = productsLoadingSource
    /**
     * An empty map until products load, then holding only the MONTHLY and ANNUALLY keys.
     */
    private val productsByCategorySource = MutableLiveData<Map<SubscriptionCategory, List<OldProduct>>>(emptyMap())
    val productsByCategory: LiveData<Map<SubscriptionCategory, List<OldProduct>>>
        get() = productsByCategorySource
    private val canvasSource = MutableLiveData<CanvasId>()
    val canvas: LiveData<CanvasId>
        get() = canvasSource
    /**
     * The tabs offered follow enum declaration order, leaving out UNKNOWN, PREMIUM and CLASSIC.
     */
    val categories = SubscriptionCategory.values().toList().filter { it != SubscriptionCategory.UNKNOWN && it != SubscriptionCategory.PREMIUM && it != SubscriptionCategory.CLASSIC}

    /**
     * Holds every subscription made here except the one in startDiscovery.
     */
    private val disposables = CompositeDisposable()

    /**
     * Set true only by action code 2.
     */
    private val freemiumStopSource = MutableLiveData<Boolean>(false)
    val freemiumStop: LiveData<Boolean>
        get() = freemiumStopSource

    /**
     * True while a price-change consumption runs, and false again once it is accepted or fails.
     */
    private val priceChangeSource = MutableLiveData<Boolean>(false)
    val priceChange: LiveData<Boolean>
        get() = priceChangeSource

    /**
     * Starts empty and is only ever given a non-blank link from the highlighted button.
     */
    private var storeLinkSource = MutableLiveData<String>("")
    val storeLink: LiveData<String>
        get() = storeLinkSource


    /**
     * Results are posted to the main looper through a Handler because displayNextMessage sets
     * LiveData values, and LiveData's setValue requires the main thread.
     */
    init {
        disposables.add(messageRetrievalService.loadMessages()
                .subscribeOn(BackgroundExecutor.scheduler())
                .observeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) })
                .subscribe({ newMessages ->
                    messages.clear()
                    // Clearing first means a repeated emission replaces the queue instead of
                    // appending to it.
                    messages.addAll(newMessages)
                    // Shows the first message, or finishes at once if the loaded list is empty.
                    displayNextMessage()
                }, { e -> handleRetrieveMessageError(e) })
        )
    }

    /**
     * The outcomes an integer button action code can map to.
     */
    enum class ButtonOnboardingAction{
        FINISH_TRY_AND_BUY,
        FINISH_TRY_AND_BUY_ACTIVATE_DISCOVERY,
        GO_TO_FREEMIUM_STOP,
        GO_TO_PRICE_CHANGE,
        GO_TO_STORE,
        DISPLAY_NEXT_MESSAGE_OR_FINISH,
        UNKNOWN,
    }

    /**
     * A null code does nothing. For example, code 5 maps to GO_TO_STORE, while code 3 or any other
     * unlisted value maps to UNKNOWN and finishes the screen.
     */
    private fun handleButtonAction(button:Int?) {
        button?.let { button ->
            val whichAction: ButtonOnboardingAction = when (button) {
                0 -> {
                    ButtonOnboardingAction.FINISH_TRY_AND_BUY
                }
                1 -> ButtonOnboardingAction.FINISH_TRY_AND_BUY_ACTIVATE_DISCOVERY
                2 -> ButtonOnboardingAction.GO_TO_FREEMIUM_STOP
                4 -> ButtonOnboardingAction.GO_TO_PRICE_CHANGE
                5 -> ButtonOnboardingAction.GO_TO_STORE
                6 -> ButtonOnboardingAction.DISPLAY_NEXT_MESSAGE_OR_FINISH
                else -> ButtonOnboardingAction.UNKNOWN
            }
            LogDelegate.warn("whichAction click -> " + whichAction.name)
            when (whichAction) {
                ButtonOnboardingAction.FINISH_TRY_AND_BUY -> {
                    // trackSkip only emits on Canvas1, and finish() then adds the generic
                    // "offer_skip" event.
                    trackSkip()
                    finish()
                }
                ButtonOnboardingAction.FINISH_TRY_AND_BUY_ACTIVATE_DISCOVERY -> {
                    trackSkip()
                    trackingService.track(GenericEvent("offer_skip"))
                    // The controller is kept so startDiscovery can later mark it done or failed.
                    // Starting it runs startDiscovery; a tap on its result closes the screen.
                    // finish() is not called here, so "offer_skip" is tracked explicitly above.
                    discoveryController = dataUserLoadingController.create(
                        { startDiscovery() },
                        { onCloseRequested() }
                    ).apply { start() }
                }
                // The screen stays open here; observers of freemiumStop decide what follows, so
                // "offer_skip" is tracked explicitly.
                ButtonOnboardingAction.GO_TO_FREEMIUM_STOP -> {
                    trackSkip()
                    trackingService.track(GenericEvent("offer_skip"))
                    freemiumStopSource.value = true
                }
                ButtonOnboardingAction.UNKNOWN -> {
                    finish()
                }
                // The flag is raised before the async work starts. An empty purchase list is
                // turned into an error, so the flag drops back and the screen stays open.
                ButtonOnboardingAction.GO_TO_PRICE_CHANGE -> {
                    priceChangeSource.value = true
                    disposables.add(
                            oldGalreRioService.getPurchases().flatMapCompletable { purchases ->
                                if (purchases.isEmpty()) {
                                    Completable.error(Error("No purchases found"))
                                } else {
                                    // Only the first purchase is consumed; any others are left
                                    // untouched.
                                    oldGalreRioService.consumePurchase(purchases.first())
                                }
                            }.subscribe({  onPriceChangeAccepted()
                                    },
                                    { error: Throwable ->
                                LogDelegate.logWarning("Error getting purchases", error)
                                priceChangeSource.value = false
                            })
                    )
                }
                // The link comes from the highlighted button's data whichever button was tapped. A
                // missing message, a missing highlighted button, or null or blank data each log
                // "No link found" and leave storeLink unchanged.
                ButtonOnboardingAction.GO_TO_STORE -> {
                    currentMessage?.let { currentMessage ->
                        currentMessage.highlightedButton?.let { highlightedButton ->
                            highlightedButton.data
                                ?.let { link ->
                                    if (link.isNotBlank()) {
                                        storeLinkSource.value = link
                                    } else {
                                        LogDelegate.debug("No link found")
                                    }
                                }
                                ?: LogDelegate.debug("No link found")}
                            ?: LogDelegate.debug("No link found")
                        }
                        ?:  LogDelegate.debug("No link found")
                    }
                ButtonOnboardingAction.DISPLAY_NEXT_MESSAGE_OR_FINISH -> {
                    // An empty list finishes the screen. Otherwise the next message is shown.
                    messages?.let { if (it.isEmpty()) finish() else displayNextMessage() }
                }
            }

        }
    }



    /**
     * The order of side effects is: take the head of the queue, hand it to
     * onboardingMessageService, track the page view, then update the image, canvas, icon and
     * products. For example, a Canvas1 message gives page "offer" and a product load, while any
     * other canvas gives "canvas2" and no load.
     */
    private fun displayNextMessage() {
        if (messages.isEmpty()) {
            finish()
        } else {
            currentMessage = messages.removeAt(0)
            onboardingMessageService.handle(currentMessage!!)
            val pageViewEventName = if (currentMessage!!.canvas == CanvasId.Canvas1) "offer" else "canvas2"
            trackingService.track(PageViewEvent(pageViewEventName, strategy.getStrategyName()))

            currentMessage?.let {
                // Only the image callback is registered here; its value arrives later through
                // addCallback.
                if (currentMessage is OnboardingMessageImageRecipient) {
                    (currentMessage as OnboardingMessageImageRecipient).imageLoadingRequest.addCallback { image ->
                        imageSource.value = image
                    }
                }
                canvasSource.value = currentMessage?.canvas
                // The icon is loaded only when the URL string is non-empty.
                currentMessage?.icon?.let { iconUrl ->
                    if (currentMessage?.icon?.isNotEmpty() == true) {
                        imageLoadingFactory.load(iconUrl)
                            .addCallback { icon ->
                                iconSource.value = icon
                            }
                    }
                }
                // Every Canvas1 message that is shown starts a new product request, even if
                // products were already loaded.
                if (currentMessage!!.canvas == CanvasId.Canvas1) {
                    retrieveProducts()
                }
            }
        }
    }

    /**
     * On success, a null or empty list tracks error -1 and leaves the map as it was. Otherwise
     * products are split by renewalPeriod, and any product whose period is neither MONTHLY nor
     * ANNUALLY is dropped. Example: periods [MONTHLY, ANNUALLY, MONTHLY] give MONTHLY two products
     * and ANNUALLY one.
     */
    private fun retrieveProducts() {
        disposables.add(oldGalreRioService.getProducts()
                .subscribe({ retrievedProducts: OldProducts ->
                    productsLoadingSource.value = false
                    val products = retrievedProducts.subscriptions
                    LogDelegate.debug("retrieveProducts: ${products?.size}")

                    if (products.isNullOrEmpty()) {
                        trackProductsRetrievalError(-1)
                    } else {

                        val productsByCategoryToSend = mutableMapOf<SubscriptionCategory, MutableList<OldProduct>>()
                        productsByCategoryToSend[SubscriptionCategory.MONTHLY] = products.filter { product -> product.renewalPeriod == SubscriptionCategory.MONTHLY }.toMutableList()
                        productsByCategoryToSend[SubscriptionCategory.ANNUALLY] = products.filter { product -> product.renewalPeriod == SubscriptionCategory.ANNUALLY }.toMutableList()

                        // The monthly tab is tracked as the first one displayed before the map is
                        // published.
                        trackCategory(SubscriptionCategory.MONTHLY)
                        productsByCategorySource.value = productsByCategoryToSend
                    }
                }, { error: Throwable ->
                    if (error !is ServerResponse) {
                        trackProductsRetrievalError(-1)
                        finish()
                        return@subscribe
                    }
                    error as ServerResponse
                    LogDelegate.debug("getProducts error ${error.responseCode} : ${error.responseDescription}")
                    // The response code's value is tracked as the errorId.
                    trackProductsRetrievalError(error.responseCode.value)
                    // Quit finishes the screen, retry asks for the products again.
                    errorHandler.showProductsError(error, { finish() }, { retrieveProducts() })
                }))

    }


    /**
     * Every exit through here tracks "offer_skip", including exits after an accepted price change
     * and after load errors.
     */
    private fun finish() {
        trackingService.track(GenericEvent("offer_skip"))
        finishEventSource.value = Unit
    }
    /**
     * Derives the page name the same way displayNextMessage does, and requires currentMessage to
     * be non-null.
     */
    private fun trackButtonClick(buttonId: String, buttonAction: String) {
        val pageViewEventName = if (currentMessage!!.canvas == CanvasId.Canvas1) "offer" else "canvas2"
        trackingService.track(ButtonClickEvent(buttonId, "", "onboarding_message")
                .addAttribute("action", buttonAction)
                .addAttribute("page_name", pageViewEventName)
        )
    }

    /**
     * Reads the canvas LiveData instead of currentMessage, so nothing is tracked before any canvas
     * has been published.
     */
    private fun trackSkip() {
        if (canvas.value == CanvasId.Canvas1) {
            trackingService.track(ButtonClickEvent("offer_skip", "offer_" + strategy.getStrategyName(), "offer"))
        }
    }

    /**
     * Public so the UI can report tab switches. Categories other than the two tracked ones are
     * only logged.
     */
    fun trackCategory(subscriptionCategory: SubscriptionCategory) {
        when (subscriptionCategory) {
            SubscriptionCategory.ANNUALLY -> {
                trackingService.track(ButtonClickEvent("offer_annual_tab", "offer_" + strategy.getStrategyName(), "offer"))
                trackingService.track(GenericEvent("offer_display_page").addAttribute("renewal_period", "annually"))
            }
            SubscriptionCategory.MONTHLY -> {
                trackingService.track(ButtonClickEvent("offer_monthly_tab", "offer_" + strategy.getStrategyName(), "offer") )
                trackingService.track(GenericEvent("offer_display_page").addAttribute("renewal_period", "monthly"))
            }
            else -> {
                LogDelegate.warn("Could not track unknown value")
            }
        }
    }

    /**
     * Opens a web view activity without waiting for a result.
     */
    fun openCgu() {
        trackingService.track(ButtonClickEvent("cgu_display", "cgu_policy", "offer"))
        asyncActivityOperationService.startActivityWithIntent(ICoyoteWebViewActivity::class.java, false, IntentLauncher.secondWebViewLauncher)
    }

    /**
     * A missing action is tracked as the text "null", and handleButtonAction then ignores it.
     */
    fun onSecondaryButtonClick() {
        trackButtonClick("secondary_button", currentMessage?.button?.action.toString())
        handleButtonAction(currentMessage?.button?.action)
    }

    fun onPrimaryButtonClick() {
        trackButtonClick("primary_button", currentMessage?.highlightedButton?.action.toString())
        handleButtonAction(currentMessage?.highlightedButton?.action)
    }

    /**
     * The product is stored in productRepository before the detail activity starts, and the
     * strategy is put into its intent. Only RESULT_OK marks discovery as activated; other result
     * codes are ignored.
     */
    fun onProductDetailClick(product: OldProduct) {
        trackingService.track(ButtonClickEvent("offer_detail_display","offer_"+strategy.getStrategyName(), "offer")
                .addAttribute("product_id", product.reference))
        productRepository.setProduct(product)
        asyncActivityOperationService.startActivityWithResult(OldGalreRioDetailActivity::class.java, { it.putStrategy(strategy) }, ActivityResultListener { resultCode, _ ->
            if (resultCode == Activity.RESULT_OK) {
                discoveryActivatedSource.value = true
            }
        })
    }

    /**
     * The policy page uses the same web view activity, configured through configurePolicyIntent.
     */
    fun openPolicy() {
        trackingService.track(ButtonClickEvent("policy_display", "cgu_policy", "offer"))
        asyncActivityOperationService.startActivityWithIntent(ICoyoteWebViewActivity::class.java, false, ICoyoteWebViewActivity::configurePolicyIntent)
    }

    /**
     * Two analytics events are sent before the purchase starts. Success activates discovery, while
     * an error is only logged and shows no dialog.
     */
    fun purchase(product: OldProduct) {
        trackingService.track(
            ButtonClickEvent("offer_purchase", "offer_${strategy.getStrategyName()}", "offer")
                .addAttribute("product_id", product.reference)
        )
        trackingService.track(GenericEvent("offer_purchase")
                .addAttribute("product_id", product.reference)
                .addAttribute("source", "articles")
        )
        purchasingSource.value = true
        disposables.add(purchaseService.purchase(product, strategy.getStrategyName())
                .doFinally { onPurchaseFinished() }
                .subscribe(
                        { onDiscoveryActivated() },
                        { LogDelegate.debug("An error occurred while purchasing") }
                ))
    }

    private fun onDiscoveryActivated() {
        discoveryActivatedSource.value = true
    }

    /**
     * Disposing the set cancels pending loads, purchases and consumptions; the subscription from
     * startDiscovery is not part of it.
     */
    override fun onCleared() {
        disposables.dispose()
    }


    private fun onPurchaseFinished() {
        purchasingSource.value = false
    }

    /**
     * With no controller created yet, both outcomes have no effect. On a failure the controller's
     * retry runs startDiscovery again.
     */
    private fun startDiscovery() {
        // This subscription is not added to disposables.
        discoveryService.getAccountInfo().subscribe(
            {
                discoveryController?.markDone()
            }, {
                discoveryController?.fail { startDiscovery() }
            }
        )
    }

    private fun trackProductsRetrievalError(errorCode: Int) {
        trackingService.track(GenericEvent("offer_product_error").addAttribute("errorId", errorCode.toString()))
        LogDelegate.warn("trackProductsRetrievalError - errorCode : $errorCode")
    }

    private fun onCloseRequested() {
        closeEventSource.value = Unit
    }

    /**
     * Runs after the first purchase has been consumed: it lowers the flag and finishes.
     */
    private fun onPriceChangeAccepted() {
        LogDelegate.warn("Price change accepted")
        priceChangeSource.value = false
        finish()
    }

    /**
     * A ServerResponse with showErrorDialog set and a code other than NO_MESSAGE shows a dialog,
     * and cancelling it finishes the screen. Every other case finishes immediately; for example,
     * NO_MESSAGE finishes without a dialog.
     */
    private fun handleRetrieveMessageError(error: Throwable) {
        if (error is ServerResponse) {
            LogDelegate.debug("Couldn't retrieve any message : ${error.responseDescription}")
            // Do not show error if we don't have any offer to retrieve
            if (showErrorDialog && error.responseCode != ServerResponse.ResponseCode.NO_MESSAGE) {
                if (showErrorDialog) {
                    val dialogBuilder = dialogService.dialogBuilder
                    dialogBuilder.setMessageResource(R.string.login_technical_problem)
                            .setType(DialogType.ERROR)
                            .setAnimated()
                            .setNegativeButtonText("close_button")
                            .setOnCancel { finish() }

                    // The dialog is queued through the request dispatcher instead of being shown
                    // directly from the view model.
                    asyncActivityOperationService.enqueueDialog(dialogBuilder.create())
                }
            } else {
                finish()
            }
        } else {
            finish()
        }
    }
}
