/*
 * Tracks whether the current Android Auto session is paused and publishes each resume or pause as
 * a background flag.
 */
package com.fenlerix.android.automotive.androidauto.data.background

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.session.SessionSource
import log.LogDelegate
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

@SuppressLint("CheckResult")
class DefaultAndroidAutoLifecycleService(carAppSessionRepository: SessionSource)
    : BackgroundState {

    /**
     * Starts false, so isBackground() reports foreground until the first pause event.
     */
    private var onPause: Boolean = false


    override fun isBackground(): Boolean = onPause

    /**
     * A PublishSubject replays nothing, so new subscribers see only later changes and should read
     * isBackground() for the current value.
     */
    private val stateSubject = PublishSubject.create<Boolean>()

    override fun getBackgroundStream(): Observable<Boolean> = stateSubject

    /**
     * Each emitted session gets its own lifecycle observer; observers on earlier sessions are not
     * removed here, and errors are only logged.
     */
    init {
        // Get Current session
        carAppSessionRepository.observeSession().subscribe(
            {
                // Observe current session
                it.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_RESUME -> {
                            onPause = false
                            stateSubject.onNext(this.isBackground())

                        }
                        Lifecycle.Event.ON_PAUSE -> {

                            onPause = true
                            stateSubject.onNext(this.isBackground())
                        }
                        else -> {
                        }
                    }
                })
            },
            { error ->
                LogDelegate.logError("error retrieving Android Auto Session", error)
            }
        )
    }
}
