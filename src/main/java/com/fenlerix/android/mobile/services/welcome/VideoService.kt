/*
 * Plays a looping video from a raw resource through ExoPlayer. Callers set rawResourceVideo before
 * calling play(), which builds a progressive media source for that resource, releases any earlier
 * player and creates a new one that repeats the single item. release() copies the old player's
 * playWhenReady into this service, so the next player built by play() starts in the same ready
 * state.
 */
package com.fenlerix.android.mobile.services.welcome

import android.content.Context
import com.fenlerix.android.R
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.util.Util
import javax.inject.Singleton

@Singleton
class VideoService(private val context: Context) {
    private val appName: String = context.getString(R.string.app_name)
    /**
     * -1 means no resource has been chosen; play() throws while it is still -1.
     */
    var rawResourceVideo: Int = -1
    var player: SimpleExoPlayer? = null
        private set

    /**
     * Carried from one player to the next: written by release() and read when play() builds a
     * player.
     */
    private var playWhenReady = true

    fun play() {
        if (rawResourceVideo != -1) {
            val videoUri =
                DefaultDataSourceFactory(
                    context,
                    Util.getUserAgent(
                        context,
                        appName
                    )
                ).run {
                    val videoItem = MediaItem.Builder().setUri(
                        RawResourceDataSource.buildRawResourceUri(rawResourceVideo)
                    ).build()

                    ProgressiveMediaSource.Factory(this, DefaultExtractorsFactory()).createMediaSource(
                        videoItem
                    )
                }

            // Runs before the new player is built, so the previous player's playWhenReady is saved
            // before the new player reads it.
            release()
            player = SimpleExoPlayer.Builder(context).build().apply {
                setMediaSource(videoUri)
                prepare()
                this.playWhenReady = this@VideoService.playWhenReady
                seekTo(currentWindowIndex, currentPosition)
                // REPEAT_MODE_ONE loops the single media item.
                repeatMode = Player.REPEAT_MODE_ONE
            }
        }
        else throw Exception("raw Resource Video not setup ")
    }

    fun release() {
        player?.let {
            it.currentPosition
            playWhenReady = it.playWhenReady
        }
        player?.release()
    }
}
