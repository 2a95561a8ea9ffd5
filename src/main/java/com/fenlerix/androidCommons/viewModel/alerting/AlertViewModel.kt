/*
 * Exposes one vigilance area alert to data binding. The display profile, looked up by the alert's
 * sequence number and user restitution id, supplies the label, display flags and progress bar
 * settings, while extra information is rebuilt from the alert, the profile and the latest speed
 * limit on each read. The constructor subscribes to speed limits and to entered events for the
 * same alert id, and registers with the tunnel mode controller; dispose undoes all three.
 */
package com.fenlerix.androidCommons.viewModel.alerting

import androidx.databinding.BaseObservable
import androidx.lifecycle.LiveData
import alert.icon.AlertIconState
import alert.icon.AlertIconViewModel
import alert.information.AverageSpeedInfo
import alert.information.EmptyInformation
import alert.information.ExtraInformationFactory
import alertmodel.VigilanceArea
import alertmodel.VigilanceAreaCatalog
import app.alerts.profile.AlertProfileDisplay
import app.alerts.profile.AlertProfileRepository
import app.distance.DistanceUtils
import app.settings.group.SettingsGroupItem
import app.settings.group.SettingsGroupProvider
import com.fenlerix.androidCommons.services.imagehandling.ImageLoader
import com.fenlerix.coyote.model.speed.SpeedLimit
import com.fenlerix.coyote.services.alertingprofile.display.profile.AlertProgressBarBehaviour
import com.fenlerix.coyote.services.alertingprofile.display.profile.InformationToDisplay
import com.fenlerix.coyote.services.alertingprofile.display.profile.TemplateDisplay
import country.CountryCodeProvider
import com.fenlerix.coyote.services.speedlimit.SpeedLimitService
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

class AlertViewModel(
    alert: VigilanceArea,
    displayEnabled: Boolean,
    private val tunnelModeController: AlertConfirmationController,
    private val countryService: CountryCodeProvider,
    imageLoadingFactory: ImageLoader,
    private val alertDisplayProfileService: AlertProfileRepository,
    alertAuthorizationProfileRepository: SettingsGroupProvider,
    displayableAlertingFacade: VigilanceAreaCatalog,
    private val speedLimitService: SpeedLimitService
) : BaseObservable(), AlertConfirmationController.Listener {

    /**
     * Replaced by applyAlertEvent whenever an entered event with the same id arrives.
     */
    private var alert: VigilanceArea = alert
    val template: TemplateDisplay
        get() = displayProfile.templateDisplay

    /**
     * Reloaded only when an incoming alert carries a user restitution id that differs from the
     * current profile's.
     */
    private var displayProfile: AlertProfileDisplay
    private var displayEnabled: Boolean = displayEnabled
    /**
     * Holds the default value until the speed limit service first emits; updates are stored only,
     * and they reach the view when the information getters next run.
     */
    private var speedLimit: SpeedLimit = SpeedLimit()
    /**
     * Builds the information list anew on every read and takes its first entry, or
     * EmptyInformation when the list is empty.
     */
    val primaryInformation: InformationToDisplay
        get() {
            val information = ExtraInformationFactory.buildInformation(alert, displayProfile, speedLimit.value)
            return when {
                information.isEmpty() -> EmptyInformation()
                else -> information[0]
            }
        }

    /**
     * Takes the second entry only when the list has at least two; with a single entry, primary
     * shows it and this slot is empty.
     */
    val secondaryInformation: InformationToDisplay
        get() {
            val information = ExtraInformationFactory.buildInformation(alert, displayProfile, speedLimit.value)
            return when {
                information.size > 1 -> information[1]
                else -> EmptyInformation()
            }
        }

    private val alertSubscription: Disposable
    private val speedLimitSubscription: Disposable
    private val authorizationProfile: SettingsGroupItem
    private val iconLiveData: AlertIconViewModel

    init {
        // Observed on the main thread, so speedLimit is written there.
        speedLimitSubscription = speedLimitService.observeSpeedLimits()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::notifySpeedLimitChange)

        displayProfile = alertDisplayProfileService.getAlertProfile(alert.sequenceNumber, alert.userRestitutionId)
        authorizationProfile = alertAuthorizationProfileRepository.getGroup(alert.sequenceNumber)
        // The filter keeps only events whose id matches the alert this model was built for.
        alertSubscription = displayableAlertingFacade.observeEntered()
            .filter { it.id == alert.id }
            .subscribe { applyAlertEvent(this, it) }
        tunnelModeController.addListener(this)
        // Built once from the initial profile's icon URL; a later profile reload does not rebuild
        // it.
        iconLiveData = AlertIconViewModel(imageLoadingFactory, displayProfile.iconUrl)
    }

    companion object {
        /**
         * The new alert is stored before the profile check compares its restitution id, and
         * notifyChange comes last so every binding rereads the updated state.
         */
        fun applyAlertEvent(model: AlertViewModel, alert: VigilanceArea) {
            model.alert = alert
            if (alert.userRestitutionId != model.displayProfile.userRestitutionId) {
                model.displayProfile = model.alertDisplayProfileService.getAlertProfile(alert.sequenceNumber, alert.userRestitutionId)
            }
            model.notifyChange()
        }
    }

    fun notifySpeedLimitChange(speedLimit: SpeedLimit) {
        this.speedLimit = speedLimit
    }

    /**
     * Called by the tunnel mode controller; the view is notified through one property id rather
     * than a full refresh.
     */
    override fun onChanged() {
        notifyPropertyChanged(392)
    }

    fun isMuteOneClickDisplayed(): Boolean {
        return displayProfile.shouldDisplayMuteOneClick()
    }

    fun isQuarterDisplayed(): Boolean {
        return displayProfile.shouldDisplayQuarter()
    }

    fun shouldDisplayLabel(): Boolean {
        return displayProfile.shouldDisplayLabel()
    }

    fun shouldDisplayDistance(): Boolean {
        return displayProfile.shouldDisplayDistance()
    }

    fun shouldDisplayAt(): Boolean {
        return primaryInformation !is EmptyInformation || secondaryInformation !is EmptyInformation
    }

    /**
     * True when the alert has extra information to show (its first slot has content).
     */
    fun hasExtraInfo(): Boolean {
        return primaryInformation !is EmptyInformation
    }

    /**
     * The extra information is hidden while the panel is in tunnel mode.
     */
    fun shouldHideExtraInfo(): Boolean {
        return isInTunnelMode
    }

    fun getIconLiveData(): LiveData<AlertIconState> {
        return iconLiveData
    }

    fun getDistanceText(): String {
        return DistanceUtils.formatDistance(alert.distanceToEnd, countryService.countryCode)
    }

    fun getDistanceLabel(): String {
        return DistanceUtils.unitLabel(alert.distanceToEnd, countryService.countryCode)
    }

    /**
     * Must be called when the model is discarded: until then both subscriptions stay active and
     * the controller keeps this object as a listener.
     */
    fun dispose() {
        alertSubscription.dispose()
        speedLimitSubscription.dispose()
        tunnelModeController.removeListener(this)
    }

    /**
     * Equality and hash use only the alert, so models wrapping equal alerts are equal whatever
     * their profile; the exact class check excludes subclasses.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || AlertViewModel::class.java != other.javaClass) return false
        val that = other as AlertViewModel
        return alert == that.alert
    }

    override fun hashCode(): Int {
        return alert.hashCode()
    }

    /**
     * Tunnel mode forces a full bar; otherwise the alert's own progress is used.
     */
    val progressPercent: Int
        get() {
            if (isInTunnelMode) {
                return 100
            }
            return alert.progress
        }

    val label: String
        get() {
            return displayProfile.label
        }

    val progressBarBehaviour: AlertProgressBarBehaviour
        get() {
            return displayProfile.progressBarBehaviour
        }

    val progressBarColor: Int
        get() {
            return displayProfile.progressBarColor
        }

    val averageSpeedPresent: Boolean
        get() {
            return primaryInformation is AverageSpeedInfo || secondaryInformation is AverageSpeedInfo
        }

    val isInTunnelMode: Boolean
        get() {
            return tunnelModeController.isActive()
        }

    fun isDisplayEnabled(): Boolean {
        return displayEnabled
    }
}
