/*
 * Runs an onboarding sequence. Messages loaded at construction go into a queue and are shown one
 * at a time. A message whose canvas is Canvas1 also fetches subscription products, then fills the
 * offer slots and selects a default offer. Screen state is held in a StateFlow of GalreRioUIState
 * snapshots that are replaced through copy. One-shot outcomes such as finish, close, store link,
 * freemium stop and purchased are posted to the events LiveData. Button clicks turn the current
 * message's numeric action code into tracking plus a follow-up step. Every Rx subscription goes
 * into one CompositeDisposable, which is released in onCleared.
 */
package com.fenlerix.android.mobile.viewmodels.galrerio

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.attributes.NamedAttributes
import com.fenlerix.android.R
import com.fenlerix.android.activity.ICoyoteWebViewActivity
import com.fenlerix.android.mobile.activity.galrerio.DataAccessorStrategyFactory
import com.fenlerix.android.mobile.activity.galrerio.OnboardingMessagesProvider
import com.fenlerix.android.mobile.models.onboarding.leaflet.offersgroup.ParsedOnboardingOfferGroup
import com.fenlerix.android.mobile.models.onboarding.products.Banner
import com.fenlerix.android.mobile.models.onboarding.products.CanvasId
import com.fenlerix.android.mobile.models.onboarding.products.ParsedOnboardingMessage
import com.fenlerix.android.mobile.models.onboarding.products.Product
import com.fenlerix.android.mobile.services.onboarding.galrerio.ProductPurchaser
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioAccountSource
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioController
import com.fenlerix.androidCommons.services.dialog.DialogType
import com.fenlerix.androidCommons.services.imagehandling.ImageLoader
import com.fenlerix.android.mobile.models.onboarding.ServerResponse
import dialog.DialogHost
import app.galrerio.GalreRioErrorView
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import log.LogDelegate
import app.onboarding2.OnboardingListener
import app.activityrequest.RequestDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers
import app.cytanix.getStrategyName
import tracking.TrackingService
import analytics.ButtonClickEvent
import analytics.GenericEvent
import analytics.PageViewEvent

/**
 * dataUserLoadingController builds the activation flow used by the discovery action.
 * errorDialogEnabled decides whether a message-loading failure shows a dialog or finishes at once.
 */
class GalreRioViewModel(
    private val dataUserLoadingController: GalreRioViewModelFactory,
    val serverErrorHandler: GalreRioErrorView,
    onboardingMessagesProvider: OnboardingMessagesProvider,
    private val discoveryService: GalreRioAccountSource,
    private val galreRioService: GalreRioController,
    private val imageLoadingFactory: ImageLoader,
    private val asyncActivityOperationService: RequestDispatcher,
    private val purchaseService: ProductPurchaser,
    private val errorDialogEnabled: Boolean,
    private val dialogService: DialogHost,
    private val strategy: DataAccessorStrategyFactory.Strategy,
    private val trackingService: TrackingService,
    private val onboardingMessageService: OnboardingListener
): ViewModel() {

    /**
     * Snapshot of everything the screen renders. isProductsRetrievalInProgress starts true, so a
     * loading state shows until the first product response arrives. Every update in this class
     * goes through copy inside update, so collectors always receive a new instance.
     */
    data class GalreRioUIState(
        var canvasIcon: Drawable? = null,
        var isPurchaseInProgress: Boolean = false,
        var hasPurchased: Boolean = false,
        var isProductsRetrievalInProgress: Boolean = true,
        var subscriptions: Map<SubscriptionCategory, List<Product>> = emptyMap(),
        val priceChangeInProgress: Boolean = false,
        var bannerDescription: Banner? = null,
        var classicFirstOffer: Product? = null,
        var classicSecondOffer: Product? = null,
        var premiumFirstOffer: Product? = null,
        var premiumSecondOffer: Product? = null,
        var classicOfferGroup: ParsedOnboardingOfferGroup? = null,
        var premiumOfferGroup: ParsedOnboardingOfferGroup? = null,
        var highlightedButton: String = "",
        var offerToSelect: Int? = null,
        var buttonDescription: String? = null,
    )

    /**
     * Message currently on screen, set by showNextMessage. The button handlers, click tracking and
     * retrieveProducts read it for actions, the fallback description and offer groups. It is null
     * until the first message is shown.
     */
    var currentMessage: ParsedOnboardingMessage? = null

    private val _uiState = MutableStateFlow(GalreRioUIState())
    val uiState: StateFlow<GalreRioUIState> = _uiState

    /**
     * Events are posted with setValue, which must run on the main thread and reaches active
     * observers at once.
     */
    private val _events = MutableLiveData<ViewEvent>()
    val events: LiveData<ViewEvent> = _events

    /**
     * Queue of messages still to show. init replaces its content and showNextMessage removes from
     * the front.
     */
    private val messages = ArrayList<ParsedOnboardingMessage>()
    /**
     * Canvas of the current message. trackSkipOffer reads its value to decide whether a skip is
     * tracked.
     */
    private val _canvas = MutableLiveData<CanvasId>()
    val canvas: LiveData<CanvasId> = _canvas

    private val disposables = CompositeDisposable()
    /**
     * Product that purchase() buys. It is set either by the default-offer match in
     * retrieveProducts or by selectProduct. While it is null, purchase() does nothing.
     */
    var selectedProduct: Product? = null

    /**
     * Set only by the FINISH_TRY_AND_BUY_ACTIVATE_DISCOVERY action. Until then cancelActivation
     * and the callbacks in activateDiscovery are no-ops because they use a safe call.
     */
    private var activationFlow: GalreRioViewModel2? = null

    /**
     * Results are observed on the main thread because showNextMessage posts LiveData values with
     * setValue. clear followed by addAll means a later emission replaces the queue rather than
     * adding to it.
     */
    init  {
        disposables.add(onboardingMessagesProvider.loadOnboardingMessages()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                messages.clear()
                messages.addAll(it)
                showNextMessage()
            }, {
                onMessagesError(it)
            })
        )
    }

    /**
     * Success path of the price-change action. It clears the progress flag and then finishes the
     * screen.
     */
    private fun onPriceChangeAccepted() {
        LogDelegate.warn("Price change accepted")
        _uiState.update { it.copy(priceChangeInProgress = false) }
        emitFinish()
    }

    /**
     * Called from doFinally, so the purchase spinner is cleared after both success and failure.
     */
    private fun onPurchaseFinished() {
        _uiState.update { it.copy(isPurchaseInProgress = false) }
    }

    /**
     * Public because retrieveProducts hands it to the error view as the close action.
     */
    fun postCloseEvent() {
        _events.setValue(ViewEvent.CloseEvent)
    }

    private fun postPurchaseSuccess() {
        _events.setValue(ViewEvent.HasPurchased())
    }

    /**
     * Emits the same event as postPurchaseSuccess. It is passed as the second callback when the
     * activation flow is created.
     */
    fun postPurchaseDone() {
        _events.setValue(ViewEvent.HasPurchased())
    }


    /**
     * One-shot outcomes for the screen; GoToStore carries the link taken from the highlighted
     * button's data.
     */
    sealed class ViewEvent {
        data class GoToStore(val storeUrl: String): ViewEvent()
        data class HasPurchased(val hasPurchased: Boolean = true) : ViewEvent()
        data class GoToFreemiumStop(val shouldGoToFreemium: Boolean = true) : ViewEvent()
        object FinishEvent : ViewEvent()
        object CloseEvent: ViewEvent()
    }

    /**
     * Codes are mapped in handleButtonAction. UNKNOWN covers every unmapped code.
     */
    enum class ButtonOnboardingAction {
        FINISH_TRY_AND_BUY,
        FINISH_TRY_AND_BUY_ACTIVATE_DISCOVERY,
        GO_TO_FREEMIUM_STOP,
        GO_TO_PRICE_CHANGE,
        GO_TO_STORE,
        DISPLAY_NEXT_MESSAGE_OR_FINISH,
        UNKNOWN
    }

    /**
     * Translates the numeric action of the clicked button into one step. For example, 4 becomes
     * GO_TO_PRICE_CHANGE, while 3, 7 or a negative value all become UNKNOWN and simply finish.
     */
    private fun handleButtonAction(action: Int?) {
        // a button without an action does nothing
        if (action == null) return
        val actionEnum = when(action) {
            0 -> ButtonOnboardingAction.FINISH_TRY_AND_BUY
            1 -> ButtonOnboardingAction.FINISH_TRY_AND_BUY_ACTIVATE_DISCOVERY
            2 -> ButtonOnboardingAction.GO_TO_FREEMIUM_STOP
            4 -> ButtonOnboardingAction.GO_TO_PRICE_CHANGE
            5 -> ButtonOnboardingAction.GO_TO_STORE
            6 -> ButtonOnboardingAction.DISPLAY_NEXT_MESSAGE_OR_FINISH
            else -> ButtonOnboardingAction.UNKNOWN
        }
        LogDelegate.warn("whichAction click -> ${actionEnum.name}")
        when(actionEnum) {
            ButtonOnboardingAction.FINISH_TRY_AND_BUY -> {
                trackSkipOffer()
                emitFinish()
            }
            // Records both the offer skip and a separate offer_skip generic event. It then builds
            // a flow with activateDiscovery and postPurchaseDone as its two callbacks, starts it,
            // and keeps it for cancelActivation and activateDiscovery.
            ButtonOnboardingAction.FINISH_TRY_AND_BUY_ACTIVATE_DISCOVERY -> {
                trackSkipOffer()
                trackingService.track(GenericEvent("offer_skip"))
                val flow = dataUserLoadingController.create(
                    { activateDiscovery() },
                    { postPurchaseDone() })
                flow.start()
                activationFlow = flow
            }
            ButtonOnboardingAction.GO_TO_FREEMIUM_STOP -> {
                trackSkipOffer()
                _events.setValue(ViewEvent.GoToFreemiumStop())
            }
            ButtonOnboardingAction.UNKNOWN -> {
                emitFinish()
            }
            // Sets the progress flag, then loads existing purchases. An empty list is turned into
            // an error so the failure branch clears the flag. Otherwise only the first purchase is
            // consumed, and completion finishes the screen.
            ButtonOnboardingAction.GO_TO_PRICE_CHANGE -> {
                _uiState.update { it.copy(priceChangeInProgress = true) }
                disposables.add(
                    galreRioService.purchases
                        .flatMapCompletable {
                            if (it.isEmpty()) {
                                Completable.error(Error("No purchases found"))
                            } else {
                                galreRioService.consumePurchase(it.first())
                            }
                        }
                        .subscribe({
                            onPriceChangeAccepted()
                        }, {
                            LogDelegate.logWarning("Error getting purchases", it)
                            _uiState.update { it.copy(priceChangeInProgress = false) }
                        }))
            }
            // A null link is only logged. A blank link is ignored silently, so no GoToStore event
            // is posted in either case.
            ButtonOnboardingAction.GO_TO_STORE -> {
                val data = currentMessage?.highlightedButton?.data
                if (data != null) {
                    if (data.isNotBlank()) {
                        _events.setValue(ViewEvent.GoToStore(data))
                    }
                } else {
                    LogDelegate.debug("No link found")
                }
            }
            // Shows the next queued message, or finishes once the queue is empty.
            ButtonOnboardingAction.DISPLAY_NEXT_MESSAGE_OR_FINISH -> {
                if (messages.isEmpty()) {
                    emitFinish()
                } else {
                    showNextMessage()
                }
            }
        }
    }

    /**
     * Pops the next message, marks it displayed, tracks a page view, starts the icon load and
     * posts its canvas. With an empty queue the screen finishes instead, which is also how a
     * message list that loaded empty ends.
     */
    private fun showNextMessage() {
        if (messages.isNotEmpty()) {
            currentMessage = messages.removeFirstOrNull()
            currentMessage?.let { message ->
                onboardingMessageService.displayDone(message)
                // Canvas1 is tracked as the offer page and any other canvas as canvas2, matching
                // trackButtonClick.
                val pageName = if (message.canvas == CanvasId.Canvas1) ("offer") else ("canvas2")
                trackingService.track(
                    PageViewEvent(pageName, strategy.getStrategyName())
                )
                // An empty icon string skips loading, so canvasIcon keeps whatever it held before.
                // Otherwise the drawable arrives later through onIconLoaded.
                message.icon?.let {
                    if (it.isNotEmpty()) {
                        imageLoadingFactory.load(it)
                            .addCallback { drawable ->
                                onIconLoaded(drawable)
                            }
                    }
                }
                _canvas.setValue(message.canvas)
                // Products are fetched only for the offer canvas, after the canvas has been
                // posted.
                if (message.canvas == CanvasId.Canvas1) {
                    retrieveProducts()
                }
            }
        } else {
            emitFinish()
        }
    }

    fun onIconLoaded(drawable: Drawable) {
        _uiState.update { it.copy(canvasIcon = drawable) }
    }

    /**
     * Runs for each Canvas1 message and again as the retry action of the error view. The default
     * selection is the product whose position equals defaultOffer. For example, a defaultOffer of
     * 2 picks the product at position 2. If no product matches, the button title becomes "" and
     * the description falls back to the message's description.
     */
    fun retrieveProducts() {
        disposables.add(galreRioService.products.subscribe(
            { products ->
                _uiState.update { it.copy(isProductsRetrievalInProgress = false) }
                val subscriptions = products.subscriptions
                if (!subscriptions.isNullOrEmpty()) {
                    selectedProduct = subscriptions.find { it.position == products.defaultOffer }
                    selectedProduct?.let {
                        trackOfferChoice(it)
                    }
                    // groupId 0 goes to CLASSIC and groupId 1 to PREMIUM. Products with any other
                    // groupId do not appear in any slot.
                    val productsDefaultSorting = mapOf(
                        SubscriptionCategory.CLASSIC to subscriptions.filter { it.groupId == 0 },
                        SubscriptionCategory.PREMIUM to subscriptions.filter { it.groupId == 1 },
                    )
                    val buttonTitle = selectedProduct?.article?.buttonTitle ?: ""
                    val buttonDescription = selectedProduct?.article?.buttonDescription ?: currentMessage?.description
                    _uiState.update {
                        it.copy(
                            subscriptions = productsDefaultSorting,
                            bannerDescription = products.galreRioBanner,
                            highlightedButton = buttonTitle,
                            offerToSelect = products.defaultOffer,
                            buttonDescription = buttonDescription,
                        )
                    }

                    // The first two classic products fill the first and second slots, in list
                    // order. Offer group index 0 of the current message belongs to classic.
                    val classicOffersSorted = productsDefaultSorting.get(SubscriptionCategory.CLASSIC)
                    if (!classicOffersSorted.isNullOrEmpty()) {
                        val offerGroup = currentMessage?.offersGroup?.get(0)
                        _uiState.update {
                            it.copy(
                                classicFirstOffer = classicOffersSorted.first(),
                                classicOfferGroup = offerGroup
                            )
                        }
                        if (classicOffersSorted.size > 1) {
                            _uiState.update {
                                it.copy(classicSecondOffer = classicOffersSorted[1])
                            }
                        }
                    }

                    // Same as the classic case, but with offer group index 1 for premium.
                    val premiumOffersSorted = productsDefaultSorting.get(SubscriptionCategory.PREMIUM)
                    if (!premiumOffersSorted.isNullOrEmpty()) {
                        val offerGroup = currentMessage?.offersGroup?.get(1)
                        _uiState.update {
                            it.copy(
                                premiumFirstOffer = premiumOffersSorted.first(),
                                premiumOfferGroup = offerGroup
                            )
                        }
                        if (premiumOffersSorted.size > 1) {
                            _uiState.update {
                                it.copy(premiumSecondOffer = premiumOffersSorted[1])
                            }
                        }
                    }
                } else {
                    // -1 marks a null or empty subscription list in tracking, so it can be told
                    // apart from server codes.
                    trackProductsError(-1)
                }
            },
            {
                // The failure is handled as a ServerResponse. Its code is tracked, then the error
                // view is shown with close and retry actions.
                val productsError = it as ServerResponse
                LogDelegate.debug("getProducts error ${productsError.responseCode} : ${productsError.responseDescription}")
                trackProductsError(productsError.responseCode.value)
                serverErrorHandler.showProductsError(productsError, { postCloseEvent() }, { retrieveProducts() })
            }
        ))
    }

    /**
     * A ServerResponse gets a dialog only when errorDialogEnabled is true and the code is not
     * NO_MESSAGE. For example, NO_MESSAGE finishes at once, while other codes queue an error
     * dialog whose cancel finishes. Any other throwable finishes directly.
     */
    private fun onMessagesError(e: Throwable) {
        if (e is ServerResponse) {
            LogDelegate.debug("Couldn't retrieve any message : ${e.responseDescription}")
            if (errorDialogEnabled && e.responseCode != ServerResponse.ResponseCode.NO_MESSAGE) {
                if (errorDialogEnabled) {
                    val builder = dialogService.getDialogBuilder()
                    builder.setPositiveButtonTextResource(R.string.login_technical_problem)
                        .setType(DialogType.ERROR)
                        .setAnimated()
                        .setNegativeButtonText("close_button")
                        .setOnCancel { emitFinish() }
                    asyncActivityOperationService.enqueueDialog(builder.create())
                }
            } else {
                emitFinish()
            }
        } else {
            emitFinish()
        }
    }

    /**
     * Tracks nothing while no message is shown. The page_name attribute follows the same Canvas1
     * rule as showNextMessage.
     */
    private fun trackButtonClick(buttonName: String, buttonAction: String) {
        currentMessage?.let { message ->
            val trackEvent = ButtonClickEvent(buttonName, "", "onboarding_message")
                .addAttribute("action", buttonAction)
            message.canvas.let {
                val pageName = if (it == CanvasId.Canvas1) ("offer") else ("canvas2")
                (trackEvent as NamedAttributes).addAttribute("page_name", pageName)
            }
            trackingService.track(trackEvent)
        }
    }

    /**
     * Skips are tracked only while the offer canvas is shown.
     */
    private fun trackSkipOffer() {
        val canvas = canvas.value
        if (canvas == CanvasId.Canvas1) {
            trackingService.track(
                ButtonClickEvent(
                    "offer_skip",
                    "offer_${strategy.getStrategyName()}",
                    "offer"
                )
            )
        }
    }

    /**
     * Fires both for the default selection in retrieveProducts and for each call to selectProduct.
     */
    private fun trackOfferChoice(product: Product) {
        val trackOfferChoice = ButtonClickEvent(
            "offer_choice",
            "offer_${strategy.getStrategyName()}",
            "offer"
        ).addAttribute("product_id", product.reference)
        trackingService.track(trackOfferChoice)
    }

    private fun trackProductsError(errorCode: Int) {
        trackingService.track(
            GenericEvent("offer_product_error").addAttribute("errorId", errorCode.toString())
        )
        LogDelegate.warn("trackProductsRetrievalError - errorCode : $errorCode")
    }

    /**
     * Single exit point used by every finishing path.
     */
    private fun emitFinish() {
        _events.setValue(ViewEvent.FinishEvent)
    }

    fun onPrimaryButtonClick() {
        // A missing action is tracked as the text "null", and handleButtonAction then does nothing
        // for it.
        trackButtonClick("primary_button", currentMessage?.highlightedButton?.action.toString())
        handleButtonAction(currentMessage?.highlightedButton?.action)
    }

    /**
     * The secondary button reads button, while the primary one reads highlightedButton.
     */
    fun onSecondaryButtonClick() {
        trackButtonClick("secondary_button", currentMessage?.button?.action.toString())
        handleButtonAction(currentMessage?.button?.action)
    }



    fun getSubtitleText(product: Product?): String {
        // get string before first comma
        val description = product?.article?.subtitle?.part1
        // If there is no comma the whole text is returned. For example, "Monthly, cancel anytime"
        // gives "Monthly", and "Monthly" gives "Monthly".
        return description?.let { it.substringBefore(",", it) } ?: ""
    }

    fun getSubtitleSuffix(product: Product?): String {
        // get string after first comma
        val description = product?.article?.subtitle?.part1
        description?.let {
            val comaIndex = it.indexOf(',')
            if (comaIndex != -1) {
                // The suffix keeps the comma: "Monthly, cancel anytime" gives ", cancel anytime".
                // Text without a comma gives "".
                return description.substring(comaIndex)
            }
        }
        return ""
    }

    /**
     * Uses the same title and description fallbacks as the default selection in retrieveProducts.
     * offerToSelect becomes this product's position.
     */
    fun selectProduct(product: Product) {
        selectedProduct = product
        val buttonDescription = product.article?.buttonDescription ?: currentMessage?.description
        val buttonTitle = product.article?.buttonTitle ?: ""
        _uiState.update { it.copy(highlightedButton = buttonTitle, offerToSelect = product.position, buttonDescription = buttonDescription) }
        trackOfferChoice(product)
    }

    /**
     * Does nothing when no product is selected. The progress flag is set before subscribing, and
     * doFinally clears it. A failure is only logged and no event is posted.
     */
    fun purchase() {
        selectedProduct?.let { product ->
            trackingService.track(
                ButtonClickEvent(
                    "offer_purchase",
                    "offer_${strategy.getStrategyName()}",
                    "offer"
                ).addAttribute("product_id", product.reference)
            )
            _uiState.update { it.copy(isPurchaseInProgress = true) }

            disposables.add(purchaseService.purchase(product, strategy.getStrategyName() )
                .doFinally {
                    onPurchaseFinished()
                }.subscribe({
                    postPurchaseSuccess()
                }, {
                    LogDelegate.debug("An error occurred while purchasing")
                }))
        }
    }

    /**
     * Opens the web view activity and passes displayPolicy as the method it should run. openCgu
     * works the same way with displayCgu.
     */
    fun openPolicy() {
        trackingService.track(ButtonClickEvent("policy_display", "cgu_policy", "offer"))
        asyncActivityOperationService.startActivityWithIntent(
            ICoyoteWebViewActivity::class.java, false, ICoyoteWebViewActivity::displayPolicy
        )
    }

    fun openCgu() {
        trackingService.track(ButtonClickEvent("cgu_display", "cgu_policy", "offer"))
        asyncActivityOperationService.startActivityWithIntent(
            ICoyoteWebViewActivity::class.java, false, ICoyoteWebViewActivity::displayCgu
        )
    }

    /**
     * Forwards to the stored activation flow. It is also the first action given to the error view
     * in activateDiscovery.
     */
    fun cancelActivation() {
        activationFlow?.stop()
    }

    /**
     * Loading account info marks the activation flow as done. On failure, the flow is asked to
     * fail with a block that shows the error view. Retrying calls this method again and adds a new
     * subscription.
     */
    fun activateDiscovery() {
        disposables.add(discoveryService.accountInfo.subscribe(
            { accountInfo ->
                activationFlow?.markDone()
            }, { error ->
                val serviceError = error as ServerResponse
                // The error view receives cancelActivation as its first action and activateDiscovery
                // as its second.
                activationFlow?.fail {
                    serverErrorHandler.showProductsError(serviceError, { cancelActivation() }, { activateDiscovery() })
                }
            }
        ))
    }

    /**
     * Disposes every subscription, including message, product, purchase and account requests still
     * in flight.
     */
    override fun onCleared() {
        disposables.dispose()
    }
}
