/*
 * Holds the welcome screen's state as LiveData: two flags that start false and can only be
 * switched on, plus the video player. preparePlayer gives the service the screen's raw resource,
 * starts playback and then publishes the player. stopVideo releases the service but leaves the
 * last player in playerLiveData.
 */
package com.fenlerix.android.mobile.viewmodels.welcome

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fenlerix.android.mobile.services.welcome.VideoService
import com.fenlerix.android.mobile.services.welcome.WelcomeService
import com.google.android.exoplayer2.SimpleExoPlayer

class WelcomeViewModel(
        private val welcomeService: WelcomeService,
        private val videoService: VideoService
) : ViewModel() {
    private val skipEnabledState = MutableLiveData(false)
    val skipEnabledLiveData: LiveData<Boolean> = skipEnabledState

    private val continueEnabledState = MutableLiveData(false)
    val continueEnabledLiveData: LiveData<Boolean> = continueEnabledState

    private val playerState = MutableLiveData<SimpleExoPlayer>()
    val playerLiveData: LiveData<SimpleExoPlayer> = playerState

    fun preparePlayer() {
        videoService.rawResourceVideo = welcomeService.getRawResourceForScreen()
        videoService.play()
        playerState.value = videoService.getPlayer()
    }

    fun stopVideo() {
        videoService.release()
    }

    fun enableContinue() {
        continueEnabledState.value = true
    }

    fun enableSkip() {
        skipEnabledState.value = true
    }
}
