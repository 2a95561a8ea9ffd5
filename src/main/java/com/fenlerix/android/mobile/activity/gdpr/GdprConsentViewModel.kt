/*
 * Keeps three tracker consent switches for a consent screen, seeded once from the stored consent
 * and published as a state flow, while one-shot screen events go out through LiveData. Allow all,
 * refuse all, save and customize each post an event, save a ConsentVersion through
 * saveConsentUseCase and report a click to trackingService. The single-tracker toggles only flip a
 * switch and report it. Every tracking event carries the source string, which stays empty until
 * setSource is called.
 */
package com.fenlerix.android.mobile.activity.gdpr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callbacks.ResultConsumer
import app.callbacks.ValueSupplier
import asset.copy.Command
import consent.ConsentVersion
import analytics.ButtonClickEvent
import tracking.TrackingService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.apache.commons.lang3.BooleanUtils

class GdprConsentViewModel(
    private val saveConsentUseCase: ResultConsumer,
    private val getConsentUseCase: ValueSupplier,
    private val trackingService: TrackingService
) : ViewModel() {

    /**
     * Single holder of the switch values; every change goes through update with a copy, and the
     * consent saved by any action is built from its value at that moment.
     */
    private val uiState = MutableStateFlow(GdprUIState())
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Screen events go out here, apart from the state flow. LiveData keeps the last value, so an
     * observer that attaches later still receives the most recent event.
     */
    private val mutableEvents = MutableLiveData<GdprEvent>()
    val events: LiveData<GdprEvent> = mutableEvents
    /**
     * Save and customize both end in trackConsentChoice, so either click saves the current switch
     * values as well as posting its own event.
     */
    val onSaveClickListener = Command { emitSaveEvent() }
    val onCustomizeClickListener = Command { emitCustomizeEvent() }

    private var source = ""

    /**
     * Runs getConsentUseCase synchronously at construction and maps its version fields build,
     * major and minor to the Adobe, AppsFlyer and Firebase switches through
     * BooleanUtils.toBoolean.
     */
    init {
        uiState.update {
            val consentState = getConsentUseCase.invoke().version
            it.copy(
                isSwitchAdobeEnabled = BooleanUtils.toBoolean(consentState.build),
                isSwitchAppsFlyerEnabled = BooleanUtils.toBoolean(consentState.major),
                isSwitchFirebaseEnabled = BooleanUtils.toBoolean(consentState.minor)
            )
        }
    }

    fun setSource(sourceValue: String) {
        source = sourceValue
    }

    private fun trackConsentChoice() {
        // ConsentVersion takes Firebase, Adobe, AppsFlyer in that order, which is not the switch
        // order. toInteger maps true to 1 and false to 0.
        ConsentVersion(
            BooleanUtils.toInteger(uiState.value.isFirebaseEnabled()),
            BooleanUtils.toInteger(uiState.value.isAdobeEnabled()),
            BooleanUtils.toInteger(uiState.value.isAppsFlyerEnabled()),
            1
        ).let {
            // The consent is saved before the choice is reported, from the same switch values.
            saveConsentUseCase.accept(it)
            // The label names the enabled trackers in adobe, appsflyer, firebase order. For
            // example, Adobe off with AppsFlyer and Firebase on gives appsflyer_firebase, and all
            // three off falls through to none.
            val choice = when {
                uiState.value.isAppsFlyerEnabled() && uiState.value.isAdobeEnabled() && uiState.value.isFirebaseEnabled() -> "adobe_appsflyer_firebase"
                uiState.value.isAdobeEnabled() && uiState.value.isAppsFlyerEnabled() && !uiState.value.isFirebaseEnabled() -> "adobe_appsflyer"
                uiState.value.isAdobeEnabled() && uiState.value.isFirebaseEnabled() && !uiState.value.isAppsFlyerEnabled() -> "adobe_firebase"
                uiState.value.isAppsFlyerEnabled() && uiState.value.isFirebaseEnabled() && !uiState.value.isAdobeEnabled() -> "appsflyer_firebase"
                uiState.value.isAdobeEnabled() && uiState.value.isAppsFlyerEnabled() && uiState.value.isFirebaseEnabled() -> "adobe_appsflyer_firebase"
                uiState.value.isAdobeEnabled() && !uiState.value.isAppsFlyerEnabled() && !uiState.value.isFirebaseEnabled() -> "adobe"
                uiState.value.isAppsFlyerEnabled() && !uiState.value.isAdobeEnabled() && !uiState.value.isFirebaseEnabled() -> "appsflyer"
                uiState.value.isFirebaseEnabled() && !uiState.value.isAdobeEnabled() && !uiState.value.isAppsFlyerEnabled() -> "firebase"
                else -> "none"
            }
            trackingService.track(
                ButtonClickEvent("rgpd_choice", source, "rgpd").addAttribute("value", choice)
                    .addAttribute("origin", "mobile")
            )
        }
    }

    /**
     * The value attribute is the switch state after the flip, sent as true or false.
     */
    private fun trackToggle(trackName : String, source : String, active : Boolean) {
        trackingService.track(
            ButtonClickEvent(trackName, source, "rgpd").addAttribute("value", active.toString())
                .addAttribute("origin", "mobile")
        )
    }


    private fun emitSaveEvent() {
        // Setting LiveData.value must happen on the main thread and notifies active observers at
        // once, so they get the event before the consent is saved.
        mutableEvents.value = GdprEvent.SaveEvent
        trackConsentChoice()
    }

    private fun emitCustomizeEvent() {
        mutableEvents.value = GdprEvent.CustomizeEvent
        trackConsentChoice()
    }

    fun allowAll() {
        // A partial selection is saved as it is; otherwise every tracker gets enabled.
        if (!uiState.value.isPartiallyEnabled) {
            uiState.update {
                it.copy(
                    isSwitchAdobeEnabled = true,
                    isSwitchAppsFlyerEnabled = true,
                    isSwitchFirebaseEnabled = true
                )
            }
        }
        mutableEvents.value = GdprEvent.AllowAllEvent
        // With only Adobe on, the switches stay as they are and this saves ConsentVersion(0, 1, 0,
        // 1). With none or all on, it saves (1, 1, 1, 1).
        saveConsentUseCase.accept(
            ConsentVersion(
                BooleanUtils.toInteger(uiState.value.isFirebaseEnabled()),
                BooleanUtils.toInteger(uiState.value.isAdobeEnabled()),
                BooleanUtils.toInteger(uiState.value.isAppsFlyerEnabled()),
                1
            )
        )
        trackingService.track(
            ButtonClickEvent("rgpd_totally_allowed", source, "rgpd").addAttribute("origin", "mobile")
        )
    }

    fun refuseAll() {
        uiState.update {
            it.copy(
                isSwitchAdobeEnabled = false,
                isSwitchAppsFlyerEnabled = false,
                isSwitchFirebaseEnabled = false
            )
        }
        // Unlike allowAll, the click is tracked before the all-zero consent is saved.
        mutableEvents.value = GdprEvent.RefuseAllEvent
        val consentSettings = ConsentVersion(
            BooleanUtils.toInteger(false),
            BooleanUtils.toInteger(false),
            BooleanUtils.toInteger(false),
            1
        )
        trackingService.track(
            ButtonClickEvent("rgpd_refused", source, "rgpd").addAttribute("origin", "mobile")
        )
        saveConsentUseCase.accept(consentSettings)
    }

    fun toggleAdobe() {
        uiState.update {
            // The reported state and the new switch value both come from the same snapshot, so
            // they always agree.
            trackToggle("rgpd_adobe",source, !it.isAdobeEnabled())
            it.copy(
                isSwitchAdobeEnabled = !it.isAdobeEnabled()
            )
        }
    }

    fun toggleAppsFlyer() {
        uiState.update {
            trackToggle("rgpd_appsflyer",source, !it.isAppsFlyerEnabled())
            it.copy(
                isSwitchAppsFlyerEnabled = !it.isAppsFlyerEnabled()
            )
        }
    }

    fun toggleFirebase() {
        uiState.update {
            trackToggle("rgpd_firebase",source, !it.isFirebaseEnabled())
            it.copy(
                isSwitchFirebaseEnabled = !it.isFirebaseEnabled()
            )
        }
    }

    data class GdprUIState(
        private val isSwitchAdobeEnabled: Boolean = false,
        private val isSwitchAppsFlyerEnabled: Boolean = false,
        private val isSwitchFirebaseEnabled: Boolean = false
    ) {
        /**
         * True when at least one switch is on but not all three. So Adobe alone gives true, while
         * all on or all off gives false.
         */
        val isPartiallyEnabled
            get() = (isSwitchAdobeEnabled || isSwitchAppsFlyerEnabled || isSwitchFirebaseEnabled) &&
                    (!isSwitchAdobeEnabled || !isSwitchAppsFlyerEnabled || !isSwitchFirebaseEnabled)

        fun isAdobeEnabled() = isSwitchAdobeEnabled
        fun isAppsFlyerEnabled() = isSwitchAppsFlyerEnabled
        fun isFirebaseEnabled() = isSwitchFirebaseEnabled
    }

    /**
     * The four screen signals; each carries no data, so observers tell them apart only by type.
     */
    sealed class GdprEvent {
        object AllowAllEvent : GdprEvent()
        object RefuseAllEvent : GdprEvent()
        object CustomizeEvent : GdprEvent()
        object SaveEvent : GdprEvent()
    }
}
