/*
 * Defines a startup check sequence that callers start, observe through State and poll for
 * FINISHED.
 */
package com.fenlerix.android.automotive.androidauto.data.block

import io.reactivex.Observable

interface StartupCheckStateMachine {
    fun start()

    fun observeState(): Observable<State>

    fun isFinished(): Boolean

    enum class State {
        NOT_STARTED,

        GPS,
        LOGIN,
        CHECK_EXTEND,

        FINISHED
    }
}
