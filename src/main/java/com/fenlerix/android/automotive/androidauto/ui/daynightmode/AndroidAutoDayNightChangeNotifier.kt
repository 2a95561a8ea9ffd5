package com.fenlerix.android.automotive.androidauto.ui.daynightmode

import io.reactivex.Observable

/**
 * Emits the day/night mode state.
 */
interface AndroidAutoDayNightChangeNotifier {
    /**
     * Emits true for night mode and false for day mode.
     */
    fun observeChanges(): Observable<Boolean>
}
