/*
 * Hosts a GL forecast view inside the inflated expert-road container and keeps it fed with alerts
 * and an icon configuration that depends on day/night mode. initView resolves the day/night
 * source, builds the first configuration, creates the GL view and subscribes to two alert streams
 * whose results both overwrite savedAlertDataList. The lifecycle overrides forward pause and
 * resume to the GL view. Resume also replays the cached alerts and subscribes to night-mode
 * changes, which rebuild the configuration through restartForecast. initView must run before the
 * other members, because they read lateinit fields that it assigns.
 */
@file:OptIn(org.koin.core.annotation.KoinInternal::class)

package com.fenlerix.navigation.views.road

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.daynight.DayNightSource
import forecast.ForecastGuidanceModel
import app.forecast.ForecastSource
import app.forecast.road.ForecastRoadModel
import app.forecast.road.ForecastRoadSource
import app.guidance.icons.GuidanceIconSet
import com.fenlerix.android.app.AppInitializer
import com.fenlerix.android.app.CoyoteApplication
import eu.rennorex.android.view.NSFrameLayout
import com.fenlerix.library.forecast.AndroidForecastView
import com.fenlerix.library.forecast.DummyForecastView
import com.fenlerix.library.forecast.ForecastAlertData
import com.fenlerix.library.forecast.ForecastConfigurationModel
import com.fenlerix.library.forecast.GLForecastView
import com.fenlerix.navigation.app.NavigationApplicationModuleFactory
import schedulers.BackgroundExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import log.LogDelegate
import app.scope.KoinComponent
import org.koin.core.component.KoinScopeComponent

class RoadMode : NSFrameLayout, KoinComponent {
    companion object {
        /**
         * Used as the child index in addView, so the forecast view goes first in the container and
         * is drawn beneath its other children.
         */
        const val DEFAULT_STATE = 0
    }

    private lateinit var glForecast: View
    private lateinit var compositeDisposable: CompositeDisposable
    /**
     * Holds the latest alerts from either stream, so they can be sent again after a configuration
     * change or a resume; it starts as an empty list.
     */
    private lateinit var savedAlertDataList: List<ForecastAlertData>
    private lateinit var dayNightModeService: DayNightSource
    private var dayNightSubscription: Disposable? = null
    /**
     * Night state captured when the configuration was last built.
     */
    private var dayNightMode: Boolean = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * This also records the current night state in dayNightMode, which onResume compares against.
     * dayNightModeService must be assigned before this runs.
     */
    private fun buildForecastConfiguration(): ForecastConfigurationModel {
        // Resolved from this view's own scope when available, otherwise from the root scope.
        val guidanceIconSet: GuidanceIconSet = ((this as? KoinScopeComponent)?.scope
            ?: getKoin().scopeRegistry.rootScope).get()
        dayNightMode = dayNightModeService.isNight()
        return ForecastConfigurationModel(guidanceIconSet.iconWidthAlt, guidanceIconSet.iconFlags, guidanceIconSet.iconScale, guidanceIconSet.iconAlpha, guidanceIconSet.iconIndex, guidanceIconSet.iconRotation, false)
    }

    private fun updateForecast() {
        // Building the configuration also refreshes dayNightMode; the cached alerts are then
        // applied again on top of the new configuration.
        val forecastConfiguration = buildForecastConfiguration()
        (this.glForecast as AndroidForecastView).setForecastConfiguration(forecastConfiguration)
        (this.glForecast as AndroidForecastView).updateForecastAlerts(this.savedAlertDataList)
    }

    override fun initView(context: Context, attrs: AttributeSet?) {
        savedAlertDataList = ArrayList()
        compositeDisposable = CompositeDisposable()
        val coyoteApp: CoyoteApplication = this.context.applicationContext as CoyoteApplication
        val scope = (this as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope
        dayNightModeService = scope.get<DayNightSource>()
        val config: ForecastConfigurationModel = buildForecastConfiguration()
        this.glForecast = GLForecastView(this.context, (coyoteApp.storagePaths as AppInitializer).dataDirectory.absolutePath, config, scope.get<com.lordevia.android.ApplicationConfiguration>().apiKey)
        // Both streams are observed on the background scheduler, so the lambdas below replace the
        // list and update the GL view off the main thread.
        val observable: Observable<ForecastRoadModel> = scope.get<ForecastRoadSource>().observeEvents().observeOn(BackgroundExecutor.scheduler())
        // Each alert's distances and jam duration are converted to Int with toInt; a fractional
        // value such as 1250.7 m becomes 1250.
        compositeDisposable.add(observable.subscribe { model: ForecastRoadModel ->
            savedAlertDataList = model.alerts.map { forecastRoadAlert -> ForecastAlertData(forecastRoadAlert.id, forecastRoadAlert.userRestitution, forecastRoadAlert.alertType, forecastRoadAlert.distanceStart.meters.toInt(), forecastRoadAlert.distanceEnd.meters.toInt(), forecastRoadAlert.jamDuration.seconds.toInt()) }
            (glForecast as AndroidForecastView).updateForecastAlerts(savedAlertDataList)
        })
        val observableForecastGuidance: Observable<ForecastGuidanceModel> = scope.get<ForecastSource>().observeGuidance().observeOn(BackgroundExecutor.scheduler())
        // Guidance alerts are mapped the same way and overwrite the same list, so whichever stream
        // emitted last decides what is shown.
        compositeDisposable.add(observableForecastGuidance.subscribe { model: ForecastGuidanceModel ->
            savedAlertDataList = model.alerts.map { forecastGuidanceAlert -> ForecastAlertData(forecastGuidanceAlert.id, forecastGuidanceAlert.userRestitution, forecastGuidanceAlert.alertType, forecastGuidanceAlert.distanceStart.meters.toInt(), forecastGuidanceAlert.distanceEnd.meters.toInt(), forecastGuidanceAlert.jamDuration.seconds.toInt()) }
            (glForecast as AndroidForecastView).updateForecastAlerts(savedAlertDataList)
        })
        val inflater: LayoutInflater = LayoutInflater.from(this.context)
        val viewGroup: ViewGroup = (coyoteApp.moduleFactory as NavigationApplicationModuleFactory).navigationViewFactory.inflateExpertRoad(inflater, this).container
        viewGroup.addView((glForecast as AndroidForecastView).view, DEFAULT_STATE)
    }

    override fun onDestroy() {
        (this.glForecast as AndroidForecastView).onDestroy()
        // Swapping in a DummyForecastView keeps the lateinit field assigned after the GL view has
        // been destroyed.
        this.glForecast = DummyForecastView(this.context)
        // clear() disposes both alert subscriptions, and the container can still accept new ones
        // afterwards.
        compositeDisposable.clear()
        dayNightSubscription?.dispose()
    }

    override fun onPause() {
        (this.glForecast as AndroidForecastView).onPause()
        // The day/night subscription only lives from resume to pause, and onResume creates a new
        // one.
        dayNightSubscription?.dispose()
    }

    override fun onResume() {
        // Rebuild the forecast view whenever the day/night mode changes
        dayNightSubscription = dayNightModeService.observeNight().subscribe({ _ ->
            restartForecast()
        }, { throwable: Throwable ->
            LogDelegate.logWarning("Error on uiDayNightModeService.getNightModeObservable", throwable) })
        // Catches a day/night switch that happened while paused, because no night subscription was
        // active then.
        if (dayNightMode != dayNightModeService.isNight()) {
            updateForecast()
        }
        (glForecast as AndroidForecastView).updateForecastAlerts(savedAlertDataList)
        (glForecast as AndroidForecastView).onResume()
    }

    /**
     * Reconfigures the GL view between its pause and resume, for example when observeNight emits.
     */
    private fun restartForecast() {
        (glForecast as AndroidForecastView).onPause()
        updateForecast()
        (glForecast as AndroidForecastView).onResume()
    }
}
