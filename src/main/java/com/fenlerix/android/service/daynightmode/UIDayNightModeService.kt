/*
 * Applies the night mode reported by a DayNightModeSource to AppCompatDelegate and republishes the
 * resulting state to subscribers. The constructor registers the instance with both the activity
 * host and the mode source, so callbacks can arrive as soon as it exists. A mode change is posted
 * to the main thread, applied, and then emitted. Separately, while the current activity is a
 * ConfigurationSource, each of its configuration changes emits the current state again. A single
 * disposable holds that subscription and is replaced on every activity change.
 */
package com.fenlerix.android.service.daynightmode

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import com.fenlerix.coyote.services.dayNight.DayNightModeService
import com.fenlerix.coyote.services.dayNight.DayNightModeSource
import app.activity2.ConfigurationSource
import app.daynight.DayNightSource
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import app.activity.ActivityHost
import log.LogDelegate
import tasks.TaskRunner

/**
 * Implementation of [DayNightSource]. Applies the night mode chosen by the [DayNightModeSource]
 * and publishes the night mode status whenever the configuration of the current
 * [ConfigurationSource] activity changes.
 */
internal class UIDayNightModeService(
        private val dayNightModeChooserService: DayNightModeSource,
        private val androidApplicationLifecycleService: ActivityHost
) : DayNightModeSource.NightModeListener,
    ActivityHost.ActivityReadyListener,
    DayNightSource,
    DayNightModeService {

    /**
     * Holds the configuration subscription of the most recent activity only; onActivityReady
     * disposes it before any new subscription.
     */
    private var disposable: Disposable? = null
    /**
     * Bound to the main looper, so setDefaultNightMode runs on the main thread whichever thread
     * calls onNightModeChanged.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A PublishSubject replays nothing, so a new subscriber sees no value until the next change
     * and must call isNight() for the current state.
     */
    private val nightModeSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val nightModeObservable: Observable<Boolean> = nightModeSubject

    init {
        androidApplicationLifecycleService.registerListener(this, true)
        this.dayNightModeChooserService.addListener(this)
    }

    override fun onActivityReady(activity: Activity?) {
        // Disposed even when the new activity is not a ConfigurationSource, so the previous
        // activity stops emitting in either case.
        disposable?.dispose()
        if (activity is ConfigurationSource) {
            LogDelegate.warn("onCurrentActivityChanged subscribe on configuration observable")
            disposable = activity
                .configurationChanges
                .observeOn(TaskRunner.mainThread())
                .subscribe(
                    {
                        LogDelegate.warn("Notify night mode changed ${AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES}")
                        // Emits the state read from AppCompatDelegate, not data from the
                        // configuration event.
                        nightModeSubject.onNext(isNight())
                    },
                    {
                        LogDelegate.logWarning("Error observing configuration changed", it)
                    })
        } else {
            LogDelegate.debug("onCurrentActivityChanged Activity ${activity?.localClassName} is not a ConfigurationChangedActivity, can't handle day/night")
        }
    }

    /**
     * Only MODE_NIGHT_YES counts as night, so any other default mode reports false.
     */
    override fun isNight(): Boolean = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES

    override fun onNightModeChanged(enable: Boolean) {
        handler.post {
            LogDelegate.warn("onDayNightModeChanged setDefaultNightMode $enable")
            // For example, enable = true sets MODE_NIGHT_YES and enable = false sets
            // MODE_NIGHT_NO.
            AppCompatDelegate.setDefaultNightMode(if (enable) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)

            // Emitted after setDefaultNightMode, so subscribers receive the newly applied state.
            nightModeSubject.onNext(isNight())
        }
    }

    override fun observeNight(): Observable<Boolean> {
        return nightModeObservable
    }


    /** The same state under the names of the older [DayNightModeService] (the onboarding theme reads it). */
    override fun observeNightMode(): Observable<Boolean> = observeNight()

    override val isNightMode: Boolean
        get() = isNight()
}
