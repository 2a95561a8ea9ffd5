/*
 * Builds the Android Auto forecast screen, a list template with up to three ongoing alerts and up
 * to six upcoming ones. The constructor does all the data work once: it reads ongoing areas from
 * the vigilance catalog, merges events from both forecast sources into ForecastAlertWithExtraInfo
 * objects, filters and sorts them, and turns each one into a Row through addRow. Each call to
 * onGetTemplate only resets the title, the back header and the action strip on the same shared
 * ListTemplate.Builder. The screen registers as a listener of the sound-visibility controller
 * while it lives and removes itself on destroy, so changes there redraw the mute icon.
 */
package com.fenlerix.android.automotive.androidauto.ui.forecast

import android.graphics.Bitmap
import androidx.activity.OnBackPressedCallback
import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarIcon
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.SectionedItemList
import androidx.car.app.model.Template
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.alert.info.AlertExtraInfoResources
import alertmodel.VigilanceArea
import alertmodel.VigilanceAreaCatalog
import alertmodel.VigilanceVisibilityController
import app.alerts.profile.AlertProfileDisplay
import app.alerts.profile.AlertProfileRepository
import analytics.PageViewEvent
import app.carscreen.KoinCarScreen
import com.fenlerix.android.R
import com.fenlerix.android.automotive.androidauto.ui.alerting.AlertTextFormatter
import com.fenlerix.androidCommons.services.imagehandling.BitmapSource
import com.fenlerix.coyote.model.alerting.VigilanceState
import com.fenlerix.coyote.services.alertingprofile.forecast.profile.IconDisplayType
import country.CountryCodeProvider
import app.animation4.FloatInterpolator
import analytics.ButtonClickEvent
import app.forecast.ForecastSource
import forecastprofile.ForecastProfileProvider
import app.measure.Distance2
import app.measure.Duration2
import app.measure.Speed2
import app.measure.TimePoint
import app.forecast.road.ForecastRoadSource
import org.koin.core.component.get
import org.koin.core.component.inject
import tracking.TrackingService

class ForecastScreen(context : CarContext) : KoinCarScreen(context), VigilanceVisibilityController.VisibilityListener {

    private val alertProvider : AlertProfileRepository by inject()
    private val forecastData : VigilanceAreaCatalog by inject()
    private val imageLoader : BitmapSource by inject()
    private val unitFormatter : CountryCodeProvider
    private val alertTextBuilder : AlertTextFormatter
    private val soundSettings : VigilanceVisibilityController by inject()
    private val currentForecastSource : ForecastSource by inject()
    private val nextForecastSource : ForecastRoadSource by inject()
    private val labelFormatter : AlertExtraInfoResources by inject()
    private val displayInfoProvider : ForecastProfileProvider by inject()
    private val dimensionConverter : FloatInterpolator by inject()
    private val analytics : TrackingService by inject()

    /**
     * Set from soundSettings.isEnabled at construction and then from visibility callbacks.
     * updateMuteIcon picks ic_mute when true and ic_sound when false.
     */
    private var muted : Boolean

    //build forecast main screen action
    private val muteAction : Action.Builder = Action.Builder()
    /**
     * Built in init with the alert sections and loading flag. onGetTemplate adds the remaining
     * header parts each time it runs, so sections are never added twice.
     */
    private val listBuilder : ListTemplate.Builder = ListTemplate.Builder()

    /**
     * Before each lookup at 68, 69 and 70, the delegated fields at 48 to 59 are already usable
     * here, because inject() resolves lazily.
     */
    init {
        unitFormatter = get()
        alertTextBuilder = get()
        this.muted = soundSettings.isEnabled

        analytics.track(PageViewEvent("forecast","forecast").addAttribute("origin","android_auto_full"))
        // unregister the visibility listener when the screen is destroyed
        lifecycle.addObserver(object: LifecycleEventObserver {
            override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> soundSettings.removeListener(this@ForecastScreen)
                    else -> {}
                }
            }
        })

        // The callback removes itself before finishing, so it handles at most one back press.
        context.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                remove()
                analytics.track(ButtonClickEvent("back", "back", "forecast_display").apply {
                    addAttribute("origin", "android_auto_full")
                })
                this@ForecastScreen.finish()
            }
        })

        soundSettings.addListener(this)
        // Sets the icon before the first template build, so onGetTemplate's muteAction.build()
        // shows the current state.
        updateMuteIcon()

        //build alert list row
        val displayedAlertId = ArrayList<String>()
        // add the first 3 current alerts
        val currentAlertListBuilder = ItemList.Builder()
        if (forecastData.current.isNotEmpty()) {
            // The first three entries are taken before sorting, so sorting by priorityWeight only
            // reorders those three and never brings a later entry in. For example, weights 5, 1, 3
            // from the first three are shown as 1, 3, 5.
            forecastData.current.take(3).sortedBy {
                alertProvider.getAlertProfile(it.sequenceNumber, it.userRestitutionId).priorityWeight
            }.forEach {
                // Built without an id, so it keeps the default "0". Duplicate filtering therefore
                // relies on displayedAlertId, which holds the source ids.
                val ongoingAlert = ForecastAlertWithExtraInfo(

                    sequenceNumber = it.sequenceNumber,
                    userRestitutionId = it.userRestitutionId,
                    distanceToEnd = it.distanceToEnd,
                    confirmationNumber = it.confirmationNumber,
                    remainingTime = it.remainingTime,
                    remainingTimeInJam = it.remainingTimeInJam,
                    averageSpeed = it.averageSpeed,
                    recommendedSpeed = it.recommendedSpeed,
                    speedLimit = it.speedLimit,
                    vigilanceAreaReferenceSpeed = it.vigilanceAreaReferenceSpeed,
                    alertType = ForecastAlertType.CURRENT_ALERT,
                )
                val alertProfileDisplay = alertProvider.getAlertProfile(it.sequenceNumber,it.userRestitutionId)
                displayedAlertId.add(it.id)
                addRow(alertProfileDisplay, ongoingAlert, currentAlertListBuilder)
            }
            listBuilder.addSectionedList(
                SectionedItemList.create(
                    currentAlertListBuilder.build(),
                    carContext.getResources().getString(R.string.android_auto_forecast_title_ongoing_alerts))
            )
        } else {
            // When there are no ongoing alerts and the next-alert section below also ends up
            // empty, the template stays in its loading state.
            listBuilder.setLoading(true)
        }

        //nexts alerts list
        val nextAlertListBuilder = ItemList.Builder()

        val alerts = ArrayList<ForecastAlertWithExtraInfo>()
        // Feeds both sources into one list. An event that appears in both stays twice, because the
        // filter below only drops ids already shown as ongoing alerts.
        currentForecastSource.alertList.map {
            // remainingTime for upcoming alerts carries this minute count between now and the last
            // confirmation. It is not a duration left.
            val lastConfirmationDuration = TimePoint.minutesBetween(TimePoint.now(), it.lastConfirmationTime)
            alerts.add(
                ForecastAlertWithExtraInfo(
                    sequenceNumber = it.alertType,
                    userRestitutionId = it.userRestitution,
                    confirmationNumber = it.confirmationNbr,
                    remainingTime = Duration2.ofMinutes(lastConfirmationDuration.toLong()),
                    remainingTimeInJam = it.jamDuration,
                    distanceToEnd = it.distanceEnd,
                    distanceToStart = it.distanceStart,
                    alertType = ForecastAlertType.NEXT_ALERT,
                    averageSpeed = it.averageSpeed,
                    recommendedSpeed = it.recommendedSpeed,
                    vigilanceAreaReferenceSpeed = it.vigilanceAreaReferenceSpeed,
                    id = it.id,
                )
            )
        }

        //  loop the next forecast source to add all next alerts
        nextForecastSource.events.map {
            val lastConfirmationDuration = TimePoint.minutesBetween(TimePoint.now(), it.lastConfirmationTime)
            alerts.add(
                ForecastAlertWithExtraInfo(
                    sequenceNumber = it.alertType,
                    userRestitutionId = it.userRestitution,
                    confirmationNumber = it.confirmationNbr,
                    remainingTime = Duration2.ofMinutes(lastConfirmationDuration.toLong()),
                    remainingTimeInJam = it.jamDuration,
                    distanceToEnd = it.distanceEnd,
                    distanceToStart = it.distanceStart,
                    alertType = ForecastAlertType.NEXT_ALERT,
                    averageSpeed = it.averageSpeed,
                    recommendedSpeed = it.recommendedSpeed,
                    vigilanceAreaReferenceSpeed = it.vigilanceAreaReferenceSpeed,
                    id = it.id,
                    )
            )
        }
        //filter double alerts and not displayed ones
        var displayedAlerts = ArrayList<ForecastAlertWithExtraInfo>()
        // An alert is kept only if all three tests pass: it is not already shown as ongoing, its
        // profile draws either geometry or an icon, and its reference distance is non-zero. The
        // reference distance is distance to start for NONE, BEGIN and BOTH, and distance to end
        // for END. For example, an END-type alert with distanceToEnd 0 m is dropped, even if
        // distanceToStart is 300 m.
        alerts.toList().forEach {
            val customAlert = displayInfoProvider.getDisplayProfile(it.getSequenceNumber(),it.getUserRestitutionId())
            if (!displayedAlertId.contains(it.getId()) &&
                (customAlert.shouldDisplayGeometry() || customAlert.iconDisplayType != IconDisplayType.NONE) &&
                when (customAlert.iconDisplayType) {
                    IconDisplayType.NONE,
                    IconDisplayType.BEGIN,
                    IconDisplayType.BOTH -> it.distanceToStart.meters != 0L
                    IconDisplayType.END -> it.getDistanceToEnd().meters != 0L
                }
            ) {
                displayedAlerts.add(it)
            }
        }

        //limit the number of Row in forecast screen to 6
        if (!displayedAlerts.isEmpty()) {
            // Sorts ascending by the same distance the row will show, then keeps the nearest six.
            // For example, distances 900, 150 and 400 give rows in the order 150, 400, 900.
            displayedAlerts.sortedBy { resolveDisplayDistance(it) }.take(6).forEach {
                addRow(alertProvider.getAlertProfile(it.getSequenceNumber(),it.getUserRestitutionId()),it,nextAlertListBuilder)
            }
            listBuilder.addSectionedList(
                SectionedItemList.create(
                    nextAlertListBuilder.build(),
                    carContext.getResources().getString(R.string.android_auto_forecast_title_nexts_alerts)))
            // Clears any loading flag set at 128, since there is now at least one section to show.
            listBuilder.setLoading(false)
        }

    }

    /**
     * Changes only the shared builder. Callers must call invalidate for the host to request a new
     * template with the new icon.
     */
    private fun updateMuteIcon() {
        if (muted) {
            muteAction.setIcon(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_mute)).build())
        } else {
            muteAction.setIcon(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_sound)).build())
        }
    }

    /**
     * Appends one row to the given list. The icon is requested at a size of 64 passed through
     * dimensionConverter and truncated to an Int. For ongoing alerts the shown distance is always
     * the distance to end; for upcoming ones it follows resolveDisplayDistance.
     */
    private fun addRow(alertProfileDisplay: AlertProfileDisplay,currentAlert : ForecastAlertWithExtraInfo, alertList: ItemList.Builder) {
        val row = Row.Builder()
        //fill row with alert data
        val dimensionSizeF = dimensionConverter.interpolate(64f)
        val size_ = dimensionSizeF.toInt()
        // May return null, in which case the row is added without an image.
        val bitmap = imageLoader.getBitmap(alertProfileDisplay.iconUrl, size_, size_)
        // format alert distance to display
            val distance = if (currentAlert.alertType == ForecastAlertType.CURRENT_ALERT) {
                Distance2.fromMeters(currentAlert.getDistanceToEnd().meters)
            } else {
                Distance2.fromMeters(resolveDisplayDistance(currentAlert))
            }

        //format more alert information text data
        val alertLabel = alertTextBuilder.formatAlertDetails(alertProfileDisplay.label,
            distance,
            unitFormatter)
        // Goes under the title as a second text line only when non-empty, so rows can have a title
        // alone.
        val alertHint =
            alertTextBuilder.formatAlert(labelFormatter, currentAlert, alertProfileDisplay)

        row.setTitle(alertLabel)
        if (alertHint.isNotEmpty()) row.addText(alertHint)
        if (bitmap != null) row.setImage(CarIcon.Builder(IconCompat.createWithBitmap(bitmap)).build())
        alertList.addItem(row.build())
    }

    /**
     * Return the distance represented depending of alert [IconDisplayType].
     * See [IconDisplayType.BEGIN] or [IconDisplayType.END].
     */
    private fun resolveDisplayDistance(currentAlert : ForecastAlertWithExtraInfo): Long {

        // The profile is looked up again on every call, including once per comparison during the
        // sort. An END profile measures to the alert's end; every other type measures to its
        // start.
        return when (displayInfoProvider.getDisplayProfile(currentAlert.getSequenceNumber(),
        currentAlert.getUserRestitutionId()).iconDisplayType) {

            IconDisplayType.BEGIN,
            IconDisplayType.BOTH,
            IconDisplayType.NONE -> currentAlert.distanceToStart.meters
            IconDisplayType.END -> currentAlert.getDistanceToEnd().meters
        }
    }

    override fun onGetTemplate(): Template {

        listBuilder.setTitle(carContext.getResources().getString(R.string.android_auto_forecast_title))
        listBuilder.setHeaderAction(Action.BACK)

        //add mute and close btn actions
        val forecastHeaderAction = ActionStrip.Builder()
        // A fresh listener is attached on every build. Because muteAction is shared, the mute
        // button always uses the icon most recently set by updateMuteIcon.
        muteAction.setOnClickListener(::onMuteClick)
        forecastHeaderAction.addAction(muteAction.build())
        val exitAction = Action.Builder()
        exitAction.setTitle(carContext.getResources().getString(R.string.close))
        exitAction.setOnClickListener(::onCloseClick)
        forecastHeaderAction.addAction(exitAction.build())

        listBuilder.setActionStrip(forecastHeaderAction.build())
        // Each call builds from the same accumulated builder, so repeated calls return the
        // sections from init plus the current header.
        val t: Template = listBuilder.build()
        return t
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // The callback value is copied straight into muted, and then the template is redrawn
        // through invalidate.
        muted = visible
        updateMuteIcon()
        invalidate()
    }

     private fun onMuteClick() {
         // analytics event
         soundSettings.setEnabled(!muted)
         val event = ButtonClickEvent("mute", "mute", "forecast_display").apply {
             addAttribute("button_state", if(muted) "enabled" else "disabled")
             addAttribute("origin", "android_auto_full")
         }
         analytics.track(event)
         updateMuteIcon()
         invalidate()
     }

    private fun onCloseClick() {
        // analytics event
        analytics.track(ButtonClickEvent("close", "close", "forecast_display").apply {
            addAttribute("origin", "android_auto_full")
        })
        // Pops this screen off the stack, whereas the back callback calls finish on it.
        screenManager.pop()
    }

    internal enum class ForecastAlertType{
        CURRENT_ALERT,
        NEXT_ALERT
    }

    /**
     * Adapts ongoing and upcoming alerts to the VigilanceArea interface that
     * AlertTextFormatter.formatAlert consumes. Fields a source does not supply keep their INVALID,
     * UNSET or zero defaults. For example, upcoming alerts never set speedLimit or
     * averageSpeedLimit, and ongoing ones never set distanceToStart.
     */
    internal data class ForecastAlertWithExtraInfo(
        private val sequenceNumber: Int,
        private val userRestitutionId: Int,
        private val confirmationNumber: Int = 0,
        private val remainingTime: Duration2 = Duration2.ZERO,
        private val remainingTimeInJam: Duration2 = Duration2.ZERO,
        private val averageSpeed: Speed2 = Speed2.INVALID,
        private val recommendedSpeed: Speed2 = Speed2.INVALID,
        private val speedLimit: Speed2 = Speed2.INVALID,
        private val vigilanceAreaReferenceSpeed: Speed2 = Speed2.INVALID,
        private val averageSpeedLimit: Speed2 = Speed2.INVALID,
        private val distanceToEnd: Distance2 = Distance2.UNSET,
        val distanceToStart: Distance2 = Distance2.UNSET,
        val alertType: ForecastAlertType,
        private val id: String = "0",
    ) : VigilanceArea {
        /**
         * Fixed values, since neither source used by this screen supplies a state or progress.
         */
        override fun getVigilanceAreaState(): VigilanceState = VigilanceState.NONE
        override fun getProgress(): Int = 0

        override fun getSequenceNumber(): Int = sequenceNumber
        override fun getUserRestitutionId(): Int = userRestitutionId
        override fun getConfirmationNumber(): Int = confirmationNumber
        override fun getRemainingTime(): Duration2 = remainingTime
        override fun getRemainingTimeInJam(): Duration2 = remainingTimeInJam
        override fun getAverageSpeed(): Speed2 = averageSpeed
        override fun getRecommendedSpeed(): Speed2 = recommendedSpeed
        override fun getSpeedLimit(): Speed2 = speedLimit
        override fun getVigilanceAreaReferenceSpeed(): Speed2 = vigilanceAreaReferenceSpeed
        override fun getAverageSpeedLimit(): Speed2 = averageSpeedLimit
        override fun getDistanceToEnd(): Distance2 = distanceToEnd
        override fun getId(): String = id
    }

}
