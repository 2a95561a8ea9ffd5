/*
 * Keeps one alert from the alert catalog on screen as a map marker, but only while the map type is
 * EXTERNAL. When the map is created, the class subscribes to the catalog's streams and to speed
 * limits. The start, entered and left handlers decide by priority weight which alert is the single
 * activeAlert. drawAlert paints that alert into a fresh bitmap and sets it as the marker icon.
 * setVisibleArea creates, positions or removes the marker, and it must run at least once after an
 * alert becomes active, because drawAlert does nothing until a marker exists.
 */
package com.fenlerix.android.automotive.androidauto.ui.alerting

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import app.alerts.profile.AlertProfileDisplay
import app.alerts.profile.AlertProfileRepository
import app.animation4.FloatInterpolator
import app.map.core.MapLifecycleOwner
import app.map.markers2.HereMapMarker
import app.map.symbols.Alignment
import app.map.symbols.TextLabelRenderer
import map2.MapController
import app.measure.TextSize
import app.surface.ViewportSurface
import alert.information.AverageSpeedInfo
import alert.information.ConfirmationInformation
import alert.information.ExtraInformationFactory
import alert.information.LastConfirmationInfo
import alert.information.RecommendedSpeedInfo
import alert.information.ReferenceSpeedInfo
import alert.information.RemainingTimeInfo
import alertmodel.VigilanceArea
import alertmodel.VigilanceAreaCatalog
import com.fenlerix.android.R
import com.fenlerix.android.automotive.androidauto.ui.utils.AlignmentPlace
import com.fenlerix.android.service.alertingprofile.display.DefaultAlertDisplayProfile
import com.fenlerix.androidCommons.services.imagehandling.BitmapSource
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationController
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService
import com.fenlerix.coyote.model.speed.SpeedLimit
import com.fenlerix.coyote.services.alertingprofile.display.profile.AlertProgressBarBehaviour
import com.fenlerix.coyote.services.alertingprofile.display.profile.InformationToDisplay
import com.fenlerix.coyote.services.alertingprofile.display.profile.OpeningBehaviour
import com.fenlerix.utils.commons.SizeType
import com.fenlerix.coyote.services.speedlimit.SpeedLimitService
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import schedulers.BackgroundExecutor
import log.LogDelegate

/**
 * Registers itself as a map lifecycle callback during construction. Subscriptions are opened in
 * onMapCreated and released in onMapDestroyed, so one instance can follow several map lifetimes
 * until destroy unregisters it.
 */
class AndroidAutoAlertOverlayService(private val screenService: FloatInterpolator,
                                     private val mapLifecycleDispatcherService: MapLifecycleOwner,
                                     private val mapConfigurationService: MapConfigurationService,
                                     private val displayableAlertingFacade: VigilanceAreaCatalog,
                                     private val alertDisplayProfileRepository: AlertProfileRepository,
                                     private val bitmapImageProvider: BitmapSource,
                                     private val alertViewModel: AlertConfirmationController,
                                     private val drawerHelper: TextLabelRenderer,
                                     private val speedLimitService: SpeedLimitService): ViewportSurface, MapLifecycleOwner.MapLifecycleCallback {

    // region Internal class

    class ActiveAlert {

        /**
         * Mutable so that updates with the same id can replace the event in place, which keeps the
         * already loaded icon and profile.
         */
        private var alertEvent: VigilanceArea
        private val displayProfile: AlertProfileDisplay
        private val bitmap: Bitmap

        /**
         * The bitmap is the alert icon already scaled by showAlert, not the composed marker image
         * that drawAlert builds.
         */
        constructor(
                bitmap: Bitmap,
                displayProfile: AlertProfileDisplay,
                alertEvent: VigilanceArea
        ){
            this.bitmap = bitmap
            this.displayProfile = displayProfile
            this.alertEvent = alertEvent
        }

        /**
         * Called by handleAlertEventUpdated to refresh progress and extra information without
         * reloading the icon.
         */
        fun setAlertEvent(alertEvent: VigilanceArea) {
            this.alertEvent = alertEvent
        }

        fun getAlertEvent(): VigilanceArea {
            return alertEvent
        }

        fun getDisplayProfile(): AlertProfileDisplay {
            return displayProfile
        }

        fun getBitmap(): Bitmap {
            return bitmap
        }
    }

    //endregion

    private var mapOverlay: HereMapMarker? = null
    /**
     * Set in onMapCreated and cleared in onMapDestroyed; calls through it are null-safe, so marker
     * operations are silently skipped when no map exists.
     */
    private var mapView: MapController? = null
    /**
     * The alert currently chosen for display; its display profile's priority weight is the
     * threshold that later alerts must beat.
     */
    private var activeAlert: ActiveAlert? = null

    /**
     * Kept apart from disposables and disposed on its own in onMapDestroyed.
     */
    private var mapSubscription: Disposable? = null
    private val disposables = CompositeDisposable()
    /**
     * Lazy so the screen scaling is looked up only when drawAlert first needs it; both background
     * and border use the same radius.
     */
    private val cornerRadius: Float by lazy { screenService.interpolate(10.0f) }

    /**
     * Latest value from the speed limit stream, passed to ExtraInformationFactory on each draw.
     */
    private var speedLimit = SpeedLimit()

    /**
     * Must be balanced by destroy, which removes this callback again.
     */
    init {
        mapLifecycleDispatcherService.addCallback(this)
    }

    // region ViewportSurface

    override fun setVisibleArea(drawArea: Rect) {
        // Copied into a local so the null check below also smart-casts it for drawAlert.
        val alert = activeAlert
        // With no alert, or any map type other than EXTERNAL, the marker is taken off the map and
        // forgotten, so the next call builds a fresh one.
        if (alert == null || mapConfigurationService.getMapType() != MapConfigurationService.MapType.EXTERNAL) {
            mapOverlay?.also { overlay ->
                mapView?.removeMarker(overlay)
                mapOverlay = null
            }
            return
        }

        // The marker is created once per display and reused on later calls. mapOverlay is assigned
        // before drawAlert because drawAlert returns early while mapOverlay is null.
        val overlay = mapOverlay ?: run {
            val newOverlay = HereMapMarker().also {
                it.setZIndex(60)
            }
            mapOverlay = newOverlay

            drawAlert(alert)

            // If mapView is null here, mapOverlay is still set but never added, and later calls
            // only reposition it.
            mapView?.addMarker(newOverlay)

            newOverlay
        }

        // Anchors the marker at the bottom-left corner of the visible area, converted from screen
        // pixels to a map position; this runs on every call so the marker follows viewport
        // changes.
        overlay.setPosition(mapView?.toPosition(PointF(drawArea.left.toFloat(), drawArea.bottom.toFloat())))
    }

    //endregion

    // region Alert highest priority management

    private fun isHigherPriority(displayProfile: AlertProfileDisplay): Boolean {
        // Strict comparison against the active weight, or 0.0 when nothing is active. Example:
        // active 2.0, new 2.0 gives false and new 3.0 gives true; with nothing active, a profile
        // weighing 0.0 or less is never shown by this test.
        return (activeAlert?.getDisplayProfile()?.getPriorityWeight() ?: 0.0f) < displayProfile.getPriorityWeight()
    }

    //endregion

    //region MapLifecycleCallback

    override fun onMapCreated(mapController: MapController) {
        mapView = mapController

        // Replays the alerts already current, then follows updates, all through the start handler,
        // so a map created mid-alert still picks the highest priority one.
        var disposal = Observable.fromIterable(displayableAlertingFacade.getCurrent())
                .mergeWith(displayableAlertingFacade.observeUpdates())
                .observeOn(BackgroundExecutor.scheduler())
                .subscribe(
                        {
                            handleAlertEventStarted(it)
                        },
                        {
                            // Errors are only logged; by RxJava rules the stream ends after
                            // onError and this handler gets no further events until the next
                            // onMapCreated.
                            log.LogDelegate.debug(it.message ?: "null")
                        }
                )
        disposables.add(disposal)


        // Entered events take the update path, which can redraw the active alert in place or
        // replace it.
        disposal = displayableAlertingFacade.observeEntered()
                .observeOn(BackgroundExecutor.scheduler())
                .subscribe(
                        {
                            handleAlertEventUpdated(it)
                        },
                        {
                            log.LogDelegate.debug(it.message ?: "null")
                        }
                )
        disposables.add(disposal)

        // Left events can only clear the display, and only for the alert currently shown.
        disposal = displayableAlertingFacade.observeLeft()
                .observeOn(BackgroundExecutor.scheduler())
                .subscribe(
                        {
                            handleAlertEventStopped(it)
                        },
                        {
                            log.LogDelegate.debug(it.message ?: "null")
                        }
                )
        disposables.add(disposal)

        // Only stores the value; the marker picks it up at its next redraw.
        mapSubscription = speedLimitService.observeSpeedLimits()
                .observeOn(BackgroundExecutor.scheduler())
                .subscribe(
                        {
                            notifySpeedLimitChange(it)
                        }
                )

    }

    /**
     * activeAlert is kept, so once a new map is created, the next setVisibleArea can show it
     * again.
     */
    override fun onMapDestroyed() {
        mapOverlay?.also {
            mapView?.removeMarker(it)
            mapOverlay = null
        }
        mapView = null
        mapOverlay = null

        // clear disposes the subscriptions but leaves the container usable, which lets a later
        // onMapCreated add to it again.
        disposables.clear()
        mapSubscription?.dispose()
    }

    /**
     * Only unregisters the lifecycle callback; stream subscriptions are released in
     * onMapDestroyed.
     */
    override fun destroy() {
        mapLifecycleDispatcherService.removeCallback(this)
    }

    //endregion

    // region Alert handling

    @JvmName("cornerRadiusPx") private fun getCornerRadius(): Float = cornerRadius

    /**
     * Profiles are looked up by sequence number and restitution id. A default profile, or one that
     * stays a reduced tile, is never drawn here, and anything else replaces the active alert only
     * if its weight is strictly higher.
     */
    private fun handleAlertEventStarted(alertEvent: VigilanceArea) {
        val displayProfile = alertDisplayProfileRepository.getAlertProfile(
                alertEvent.getSequenceNumber(),
                alertEvent.getUserRestitutionId()
        )
        // Check if the alert might be displayed
        if (displayProfile is DefaultAlertDisplayProfile ||
                displayProfile.getPanelOpeningBehavior() == OpeningBehaviour.STAY_REDUCED_TILE) {
            log.LogDelegate.debug("Can't display alert ${alertEvent.getId()} with type ${alertEvent.getSequenceNumber()} restitId ${alertEvent.getUserRestitutionId()}")
            return
        }

        if (isHigherPriority(displayProfile)) {
            showAlert(displayProfile, alertEvent)
        }
    }

    /**
     * Matches on id alone. Clearing the active alert does not promote any other alert; one only
     * appears at the next start or entered event.
     */
    private fun handleAlertEventStopped(alertEvent: VigilanceArea) {
        if (activeAlert?.getAlertEvent()?.getId() == alertEvent.getId()) {
            activeAlert = null

            mapOverlay?.also { overlay ->
                mapView?.removeMarker(overlay)
                mapOverlay = null
            }
        }
    }

    /**
     * Uses the same filtering as the start handler, then decides between redrawing in place,
     * ignoring the event and replacing the alert; a higher priority or the absence of an active
     * alert always leads to showAlert.
     */
    private fun handleAlertEventUpdated(alertEvent: VigilanceArea) {
        val displayProfile = alertDisplayProfileRepository.getAlertProfile(
                alertEvent.getSequenceNumber(),
                alertEvent.getUserRestitutionId()
        )
        // Check if the alert might be displayed
        if (displayProfile is DefaultAlertDisplayProfile ||
                displayProfile.getPanelOpeningBehavior() == OpeningBehaviour.STAY_REDUCED_TILE) {
            log.LogDelegate.debug("Can't display alert ${alertEvent.getId()} with type ${alertEvent.getSequenceNumber()} restitId ${alertEvent.getUserRestitutionId()}")
            return
        }

        // If it's not higher priority, just update the current alert.
        if (activeAlert != null && !isHigherPriority(displayProfile)) {
            val activeEvent = activeAlert!!.getAlertEvent()
            // Example, for an event that is not higher priority: a different id is ignored; the
            // same id with the same restitution id is redrawn in place; the same id with a
            // different restitution id skips this block and goes to showAlert with the new profile
            // and icon.
            if (activeEvent.getId() != alertEvent.getId() ||
                    activeEvent.getUserRestitutionId() == alertEvent.getUserRestitutionId()) {
                if (activeAlert!!.getAlertEvent().getId() == alertEvent.getId()) {
                    activeAlert!!.setAlertEvent(alertEvent)
                    drawAlert(activeAlert!!)
                }
                return
            }
        }

        // Show the new one
        showAlert(displayProfile, alertEvent)
    }

    /**
     * If the icon cannot be loaded, nothing changes and the previous alert stays active. The icon
     * is requested as a square of 50 scaled units.
     */
    private fun showAlert(profile: AlertProfileDisplay, alertEvent: VigilanceArea) {
        val iconSize = screenService.interpolate(50.0f).toInt()
        val alertIconBitmap = bitmapImageProvider.getBitmap(profile.getIconUrl(), iconSize, iconSize)
        if (alertIconBitmap != null) {
            val newActiveAlert = ActiveAlert(alertIconBitmap, profile, alertEvent)
            activeAlert = newActiveAlert

            // Does nothing until setVisibleArea has created the marker; that call draws the alert
            // itself.
            drawAlert(newActiveAlert)
        }
    }

    /**
     * Chooses a layout by information type, and any other type draws nothing. Only
     * AverageSpeedInfo and RecommendedSpeedInfo use offsetXOnly: a true value passes the larger
     * last arguments 1.6 and 1.8 instead of 1.1 and 1.4, which is used for the second entry
     * drawAlert draws.
     */
    private fun drawInformation(information: InformationToDisplay, canvas : Canvas, offsetXOnly: Boolean) {
        when (information) {
            is AverageSpeedInfo -> {
                var speedText = "--"
                // Shows "--" when the value is zero or negative; String.toInt throws if the value
                // is not numeric.
                if (information.getValue().toInt() > 0) {
                    speedText = information.getValue()
                }

                drawerHelper.drawIcon(
                        information.getTitleRes(),
                        TextSize(14f, SizeType.DP),
                        Typeface.DEFAULT,
                        canvas,
                        Alignment(AlignmentPlace.CENTER, 0f),
                        if (offsetXOnly) 1.6f else 1.1f)

                drawerHelper.drawText(
                        speedText,
                        R.color.carColorWhite,
                        TextSize(18f, SizeType.DP),
                        Typeface.DEFAULT_BOLD,
                        canvas,
                        Alignment(AlignmentPlace.CENTER, 0f),
                        if (offsetXOnly) 1.8f else 1.4f)
            }
            is ConfirmationInformation -> {
                val iconBitmap = drawerHelper.getIconBitmap(R.drawable.ic_mini_check)
                drawerHelper.drawLabel(
                        iconBitmap,
                        screenService.interpolate(3.0f),
                        information.getValue(),
                        TextSize(18f, SizeType.DP),
                        Typeface.DEFAULT_BOLD,
                        canvas,
                        Alignment(AlignmentPlace.CENTER, 0f))
            }
            is RemainingTimeInfo -> {
                val iconBitmap = drawerHelper.getIconBitmap(R.drawable.ic_mini_clock)
                drawerHelper.drawDualLabel(
                        iconBitmap,
                        screenService.interpolate(3.0f),
                        information.getValue(),
                        TextSize(18f, SizeType.DP),
                        Typeface.DEFAULT_BOLD,
                        information.getUnit(true),
                        screenService.interpolate(2.0f),
                        TextSize(14f, SizeType.DP),
                        Typeface.DEFAULT,
                        canvas,
                        Alignment(AlignmentPlace.CENTER, 0f),
                        1.1f)
            }
            is LastConfirmationInfo -> {
                val iconBitmap = drawerHelper.getIconBitmap(R.drawable.ic_mini_clock)
                drawerHelper.drawDualLabel(
                    iconBitmap,
                    screenService.interpolate(3.0f),
                    information.getValue(),
                    TextSize(18f, SizeType.DP),
                    Typeface.DEFAULT_BOLD,
                    information.getUnit(true),
                    screenService.interpolate(2.0f),
                    TextSize(14f, SizeType.DP),
                    Typeface.DEFAULT,
                    canvas,
                    Alignment(AlignmentPlace.CENTER, 0f),
                    1.3f)
            }
            is RecommendedSpeedInfo -> {
                 // Draws nothing at all when the information is not visible.
                 if (information.isVisible())  {
                     drawerHelper.drawIcon(
                             information.getTitleRes(),
                             TextSize(14f, SizeType.DP),
                             Typeface.DEFAULT,
                             canvas,
                             Alignment(AlignmentPlace.CENTER, 0f),
                             if (offsetXOnly) 1.6f else 1.1f)

                     drawerHelper.drawText(
                             information.getValue(),
                             R.color.carColorWhite,
                             TextSize(20f, SizeType.DP),
                             Typeface.DEFAULT_BOLD,
                             canvas,
                             Alignment(AlignmentPlace.CENTER, 0f),
                             if (offsetXOnly) 1.8f else 1.4f)
                 }
            }
            is ReferenceSpeedInfo -> {
                var speedText = "--"
                // getValue is nullable here, and the non-null assertion throws if it is null.
                // Values of zero or less show "--".
                if (information.getValue()!!.toInt() > 0) {
                    speedText = information.getValue()!!
                }

                // Uses a fixed title resource and scale 1.15, whatever the slot.
                drawerHelper.drawIcon(
                        R.string.alertview_poi_title_recommended_zone_radar,
                        TextSize(14f, SizeType.DP),
                        Typeface.DEFAULT_BOLD,
                        canvas,
                        Alignment(AlignmentPlace.CENTER, 0f),
                        1.15f)

                drawerHelper.drawTextLine(
                        speedText,
                        TextSize(20f, SizeType.DP),
                        Typeface.DEFAULT_BOLD,
                        information.getUnit(true),
                        screenService.interpolate(2.0f),
                        TextSize(14f, SizeType.DP),
                        Typeface.DEFAULT,
                        canvas,
                        Alignment(AlignmentPlace.CENTER, 0f))
            }
        }
    }

    /**
     * Builds an image of 80 by 140 scaled units in layers: black rounded background, progress bar,
     * quarter markers, border, up to two information entries, then the icon. It replaces the
     * marker bitmap each time.
     */
    private fun drawAlert(activeAlert: ActiveAlert) {
        if (mapOverlay == null) {
            return
        }

        val icon = activeAlert.getBitmap()
        val w = screenService.interpolate(80.0f).toInt()
        val h = screenService.interpolate(140.0f).toInt()
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        val area = RectF(0f, 0f, w.toFloat(), h.toFloat())
        val profile = activeAlert.getDisplayProfile()

        // Draw background
        var paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.setColor(Color.BLACK)
        canvas.drawRoundRect(area, getCornerRadius(), getCornerRadius(), paint)

        // Draw bar
        val progress = activeAlert.getAlertEvent().getProgress()
        // The bar is inset on all sides by 3 scaled units, inside the background.
        val barWidth = screenService.interpolate(3.0f)
        val barArea = RectF(
            area.left + barWidth,
            area.top + barWidth,
            area.right - barWidth,
            area.bottom - barWidth
        )
        val progressArea: RectF
        when (profile.getProgressBarBehaviour()) {
            AlertProgressBarBehaviour.ALWAYS_EMPTY -> {
            }
            AlertProgressBarBehaviour.ALWAYS_FULL -> {
                progressArea = barArea

                paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.setColor(profile.getProgressBarColor())
                canvas.drawRect(progressArea, paint)
            }
            AlertProgressBarBehaviour.PROGRESS_POSITIVE -> {
                // progress is treated as a percentage of barArea.bottom. Example at a scale of 1:
                // bottom is 137, so progress 50 gives 68.5 and the bar runs from 3 to 71.5,
                // growing downward. When the confirmation controller is active, the full height is
                // used.
                val barHeight = if(alertViewModel.isActive()) barArea.bottom else progress * barArea.bottom / 100

                progressArea = RectF(barArea.left, barArea.top, barArea.right, barArea.top + barHeight)

                paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.setColor(profile.getProgressBarColor())
                canvas.drawRect(progressArea, paint)
            }
            AlertProgressBarBehaviour.PROGRESS_NEGATIVE -> {
                // The bar shrinks from the top as progress grows. Example at a scale of 1:
                // progress 50 gives barTop 68.5, so the bar covers 71.5 to 137. When the
                // confirmation controller is active, the whole bar is shown.
                val barTop = if(alertViewModel.isActive()) 0f else progress * barArea.bottom / 100

                progressArea = RectF(barArea.left, barArea.top + barTop, barArea.right, barArea.bottom)

                paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.setColor(profile.getProgressBarColor())
                canvas.drawRect(progressArea, paint)
            }
        }

        // Draws three white ticks on each side at one, two and three quarters. Example at a scale
        // of 1: (140 - 3) / 4 = 34.25, so the ticks sit at y 34.25, 68.5 and 102.75, each 3 tall
        // and 5 wide, 3 in from each edge.
        if (profile.shouldDisplayQuarter()) {
            val barSize = screenService.interpolate(3.0f)
            val border = screenService.interpolate(3.0f)
            val quarterMarkersSize = screenService.interpolate(5.0f)

            val lineStep = (canvas.getHeight() - barSize) / 4

            val lineStartX = border.toFloat()
            val lineEndX = lineStartX + quarterMarkersSize
            val lineStartX2 = canvas.getWidth().toFloat() - quarterMarkersSize - border
            val lineEndX2 = canvas.getWidth().toFloat() - border

            paint = Paint()
            paint.setColor(Color.WHITE)

            var offsetY = lineStep.toFloat()
            for (i in 0..2) {
                canvas.drawRect(lineStartX, offsetY, lineEndX, offsetY + barSize, paint)
                canvas.drawRect(lineStartX2, offsetY, lineEndX2, offsetY + barSize, paint)
                offsetY += lineStep
            }
        }

        // Draw border
        val strokeWidth = screenService.interpolate(3.0f)
        // The border is drawn after the bar and markers so it frames them with the same radius as
        // the background.
        paint = Paint()
        paint.setColor(Color.BLACK)
        paint.setStyle(Paint.Style.STROKE)
        paint.setStrokeWidth(strokeWidth)
        paint.setStrokeCap(Paint.Cap.ROUND)
        paint.setStrokeJoin(Paint.Join.ROUND)
        canvas.drawRoundRect(area, getCornerRadius(), getCornerRadius(), paint)

        // Draw icon
        val offsetX = (w - icon.getWidth()) / 2
        // The icon is centred horizontally. Vertically it is centred unless extra information
        // moves it up.
        val offsetY = (h - icon.getHeight()) / 2
        val src = Rect(0, 0, icon.getWidth(), icon.getHeight())

        // Extra-information
        var posY = offsetY
        // At most the first two entries are drawn, the second with offsetXOnly set; any further
        // entries are ignored.
        val informationList = ExtraInformationFactory.buildInformation(activeAlert.getAlertEvent(), activeAlert.getDisplayProfile(), speedLimit.value)
        if (!informationList.isEmpty()) {
            drawInformation(informationList[0], canvas, false)
            if (informationList.size > 1) {
                drawInformation(informationList[1], canvas, true)
            }
            // Integer arithmetic puts the icon top at 20/140 of the height, for example 20 when h
            // is 140 and 30 when h is 210.
            posY = (h * 20) / 140
        }
        // The width is w minus twice offsetX, which equals the icon width, so the icon is drawn at
        // its own size.
        val iconArea2 = Rect(offsetX, posY, w - offsetX, icon.getHeight() + posY)

        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        canvas.drawBitmap(icon, src, iconArea2, paint)

        // Null-safe in case the marker was removed while drawing.
        mapOverlay?.setIconBitmap(bmp)
    }

    // endregion

    // region SpeedLimit management

    private fun notifySpeedLimitChange(speedLimit: SpeedLimit) {
        // Does not redraw; the new value shows at the next drawAlert.
        this.speedLimit = speedLimit
    }

    // endregion
}
