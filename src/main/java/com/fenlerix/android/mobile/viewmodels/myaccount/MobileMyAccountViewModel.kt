/*
 * Collects account and subscription state for an account screen and exposes it as read-only
 * LiveData. On construction it registers itself as a customer-info listener on the repository and
 * asks it to fetch. It also subscribes to three subscription-handler streams and, outside freemium
 * mode, to the unlock profile, posting each result into its own MutableLiveData. Click handlers
 * either delegate to a collaborator or post a fixed ViewState onto the one navigation stream.
 * onCleared unregisters the listener and disposes every subscription held in the shared
 * CompositeDisposable.
 */
package com.fenlerix.android.mobile.viewmodels.myaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fenlerix.android.data.account.AccountType
import com.fenlerix.android.service.unlock.UnlockPartnerService
import com.fenlerix.coyote.services.stateMachine.CoyoteEvent
import app.customer.DordeTorRepository
import freemium.FreemiumService
import io.reactivex.disposables.CompositeDisposable
import log.LogDelegate
import app.network3.NetworkStateMonitor
import app.profile.UnlockProfileProvider
import app.state3.ViewState
import state.ViewStateSource
import statemachine2.StateMachine

class MobileMyAccountViewModel (private val connectivityService: NetworkStateMonitor,
                                private val coyoteStateMachine: StateMachine,
                                private val userSettings: PhoneStatePermissionChecker,
                                private val accountNavigator: MyAccountBonusViewModel,
                                private val purchaseManager: MyAccountRepository,
                                private val subscriptionHandler: MobileSubscriptionHandler,
                                private val userInfoRetrieverService: DordeTorRepository,
                                private val unlockProfileRepository: UnlockProfileProvider,
                                private val freemiumService: FreemiumService,
                                private val unlockPartnerService: UnlockPartnerService)
    : ViewModel(), ViewStateSource, DordeTorRepository.CustomerInfoListener {

    /**
     * Seeded once from accountNavigator.isOperatorRenewable(); nothing else in this class writes
     * it, so it keeps that starting value.
     */
    private val connectedLiveData: MutableLiveData<Boolean> = MutableLiveData(accountNavigator.isOperatorRenewable())
    /**
     * Also seeded once, from shouldRequestPhoneStatePermission(), and never updated afterwards.
     */
    private val eligibleLiveData: MutableLiveData<Boolean> = MutableLiveData(userSettings.shouldRequestPhoneStatePermission())
    private val emailLiveData: MutableLiveData<String> = MutableLiveData("")
    private val nameLiveData: MutableLiveData<String> = MutableLiveData("")
    private val isSubscribedLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    private val isAndroidAutoLiveData = MutableLiveData(false)
    private val freeAccessLiveData = MutableLiveData(false)
    private val hasAccountDetailsLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Starts at 0 and is overwritten with the raw status code passed to onStatus.
     */
    private val pageIndexLiveData: MutableLiveData<Int> = MutableLiveData(0)
    private val isPremiumLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    private val profileLoadedLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    private val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    private val purchaseInProgressLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Has no initial value, so observers receive nothing until a click handler or
     * updateConnectionState posts a ViewState.
     */
    private val navigationEventLiveData: MutableLiveData<ViewState> = MutableLiveData()
    /**
     * Holds every Rx subscription made here so that onCleared can cancel them together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Read once at construction from unlockPartnerService. It is separate from
     * freemiumService.isFreemium(), which picks the branch in init.
     */
    private val isFreemium = unlockPartnerService.isPartnerAccount()


    init {
        // The listener is added before retrieval starts, so a callback fired during
        // retrieveCustomerInfos still reaches this instance.
        userInfoRetrieverService.addListener(this)
        userInfoRetrieverService.retrieveCustomerInfos()

        // Each stream result is posted to its LiveData. Errors are only logged, so on failure the
        // LiveData keeps its false default.
        disposables.add(
                subscriptionHandler.shouldDisplayAcknowledgePurchase().subscribe(
                        { isPremiumLiveData.postValue(it) },
                        { LogDelegate.logWarning("Error retrieving acknowledge", it) }
                )
        )
        disposables.add(
                subscriptionHandler.shouldDisplayRestartSubscription().subscribe(
                        { profileLoadedLiveData.postValue(it) },
                        { LogDelegate.logWarning("Error retrieving subscriptions", it) }
                ))
        disposables.add(
                subscriptionHandler.shouldDisplayUnsubscribe().subscribe(
                        { loadingLiveData.postValue(it) },
                        { LogDelegate.logWarning("Error retrieving subscriptions", it) }
                ))
        // without free access, Android Auto depends on the unlock profile
        if (!freemiumService.isFreemium()) {
            disposables.add(unlockProfileRepository.getProfile().subscribe(
                {
                    // Both conditions must hold. A PREMIUM profile without Android Auto
                    // availability, or a non-premium one with it, leaves the flag false.
                    if (AccountType.fromInt(it.accountSubscriptionInfo.subscriptionInfo) == AccountType.PREMIUM && it.accountSubscriptionInfo.isAndroidAutoAvailable) {
                        isAndroidAutoLiveData.postValue(true)
                    }
                },
                { LogDelegate.logWarning("An error occurred while checking extend ${it.message}", it) }
            ))
        }
        else {
            freeAccessLiveData.postValue(true)
        }
    }

    fun acknowledgePurchase() {
        subscriptionHandler.refresh()
    }


    fun signOut() {
        coyoteStateMachine.onEvent(CoyoteEvent.EVENT_SIGNOUT_START)
    }


    fun getIsSubscribedLiveData(): LiveData<Boolean> = isSubscribedLiveData

    fun getAndroidAutoStatusLiveData(): LiveData<Boolean> = isAndroidAutoLiveData

    fun getFreeAccessLiveData(): LiveData<Boolean> = freeAccessLiveData

    fun getConnectedLiveData(): LiveData<Boolean> = connectedLiveData

    fun getNameLiveData():  LiveData<String> = nameLiveData

    fun getEmailLiveData():  LiveData<String> = emailLiveData

    fun getEligibleLiveData():  LiveData<Boolean>  = eligibleLiveData

    fun getHasAccountDetailsLiveData():  LiveData<Boolean>  = hasAccountDetailsLiveData

    fun getPageIndexLiveData():  LiveData<Int>  = pageIndexLiveData

    fun getIsPremiumLiveData():  LiveData<Boolean>  = isPremiumLiveData

    fun getProfileLoadedFlag():  LiveData<Boolean> = profileLoadedLiveData

    fun getLoadingFlag():  LiveData<Boolean> = loadingLiveData

    fun getPurchaseInProgressLiveData():  LiveData<Boolean> = purchaseInProgressLiveData

    override fun getNavigationEventLiveData():  LiveData<ViewState> = navigationEventLiveData

    fun isFreemiumAccount() = isFreemium


    fun refreshStatus() {
        userSettings.onDismiss()
    }

    /**
     * Reads the current value directly. It starts false and is only ever set to true or false, but
     * a postValue not yet delivered to the main thread is not seen here.
     */
    fun isAcknowledging():Boolean = purchaseInProgressLiveData.value!!

    fun handleAcknowledgePurchaseClicked() {
        // Raised before subscribing so the in-progress state shows while the status is pending.
        // doFinally posts false again.
        purchaseInProgressLiveData.postValue(true)
        // On success it fires updateRenewal(false) without keeping that subscription. On error it
        // logs and calls clearState. doFinally runs on either ending and also on disposal.
        disposables.add(subscriptionHandler.observeStatus()
                .doFinally { purchaseInProgressLiveData.postValue(false) }
                .subscribe(
                        { purchaseManager.updateRenewal(false).subscribe() },
                        {
                            LogDelegate.logWarning("Error acknowledging purchase", it)
                            purchaseManager.clearState()
                        })
        )
    }

    /**
     * Connected posts Pending and disconnected posts Empty, so observers can tell the two apart
     * from the navigation stream alone.
     */
    fun updateConnectionState() {
        if (connectivityService.isConnected) {
            navigationEventLiveData.postValue(ViewState.Pending)
        } else {
            navigationEventLiveData.postValue(ViewState.Empty)
        }
    }

    fun restorePurchases() {
        subscriptionHandler.dismiss()
    }

    /**
     * Each click handler maps to one fixed ViewState: manage to Success, restore to Failure,
     * purchase to Loading.
     */
    fun onManageClicked() {
        navigationEventLiveData.postValue(ViewState.Success)
    }

    fun onRestoreClicked() {
        navigationEventLiveData.postValue(ViewState.Failure)
    }

    fun onPurchaseClicked() {
        navigationEventLiveData.postValue(ViewState.Loading)
    }


    /**
     * This callback is ignored; only status, customer info and errors update state.
     */
    override fun onDordeTor(dordeTor: String) {}

    override fun onStatus(status: Int) {
        pageIndexLiveData.postValue(status)
    }

    /**
     * A null or empty name shows "N/A", while the email is posted as given, null included.
     * Subscribed needs a non-empty email and no expiry: email "a@b" with isExpired true gives
     * false.
     */
    override fun onCustomerInfo(name: String?, email: String?, isExpired: Boolean) {
        emailLiveData.postValue(email)
        nameLiveData.postValue(if (name.isNullOrEmpty()) "N/A" else name)
        hasAccountDetailsLiveData.postValue(true)
        isSubscribedLiveData.postValue(!email.isNullOrEmpty() && !isExpired)
    }

    /**
     * Resets the four fields to their defaults, so a failed fetch clears details shown by an
     * earlier success.
     */
    override fun onError() {
        emailLiveData.postValue("")
        nameLiveData.postValue("")
        hasAccountDetailsLiveData.postValue(false)
        isSubscribedLiveData.postValue(false)
    }

    fun onSettingsClicked() {
        accountNavigator.onRenewalFinished()
    }

    /**
     * The listener is removed first so the repository stops calling back. dispose then cancels any
     * pending acknowledge stream, which triggers its doFinally.
     */
    override fun onCleared() {
        userInfoRetrieverService.removeListener(this)
        disposables.dispose()
    }
}
