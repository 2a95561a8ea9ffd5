package com.fenlerix.android.mobile.app

import com.fenlerix.android.mobile.services.rating.confighandling.RatingConfigLoadingFactory
import com.fenlerix.utils.Action
import com.fenlerix.utils.commons.Duration

class MobileRatingConfigurationProvider(ratingConfigLoadingFactory : RatingConfigLoadingFactory):
    RatingConfigurationProvider {

    /**
     * Each path is split on '/' downstream, giving product app_configuration_icoyote and field
     * launch_during_days_count.
     */
    private val launchDuringDaysRequest = ratingConfigLoadingFactory.createRequest("profil/app_configuration_icoyote/launch_during_days_count");
    private val launchRequiredCountRequest = ratingConfigLoadingFactory.createRequest("profil/app_configuration_icoyote/launch_required_count");
    private val popupStartDelayRequest = ratingConfigLoadingFactory.createRequest("profil/app_configuration_icoyote/popup_start_delay_seconds");
    private val displayPopupCountRequest = ratingConfigLoadingFactory.createRequest("profil/app_configuration_icoyote/display_popup_count");
    private val displayPopupPeriodRequest = ratingConfigLoadingFactory.createRequest("profil/app_configuration_icoyote/display_popup_period");

    /**
     * Défini la durée pendant laquelle on compte le nombre de lancement de l'application
     */
    override var launchDuringDays = 30
        /**
         * After construction, only the fetch callback in loadRemoteValues changes this.
         */
        private set

    /**
     * Défini le nombre minimal de lancement dans **launchDuringDays** jours pour qu'on affiche la popup
     */
    override var launchRequiredCount = 3
        private set

    /**
     * Défini le délai avant d'afficher la popup
     */
    private var popupStartDisplaySeconds = 10
    /**
     * The delay is stored in seconds and exposed as a Duration, so the default 10 gives
     * Duration.ofSeconds(10).
     */
    override val popupStartDelay : Duration
        get() = Duration.ofSeconds(popupStartDisplaySeconds.toLong())

    /**
     * Défin le nombre de fois max qu'on affiche la popup. On la réaffiche au bout de **diplayPopupPeriod** jours
     */
    override var displayPopupCount = 5
        private set

    /**
     * Défini le nombre de jours avant de réafficher la popup
     */
    override var displayPopupPeriod = 365
        private set

    /**
     * The initial values hold until each callback runs. A default reply from the store sets the
     * field to 0, not to its initial value.
     */
    override fun loadRemoteValues(){
        launchDuringDaysRequest.fetchValue(Action<Int>{value -> launchDuringDays = value} )
        launchRequiredCountRequest.fetchValue(Action<Int>{value -> launchRequiredCount = value})
        popupStartDelayRequest.fetchValue(Action<Int>{value -> popupStartDisplaySeconds = value})
        displayPopupCountRequest.fetchValue(Action<Int>{value -> displayPopupCount = value})
        displayPopupPeriodRequest.fetchValue(Action<Int>{value -> displayPopupPeriod = value})
    }

    companion object
}
