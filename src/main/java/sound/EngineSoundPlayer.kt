/*
 * Plays a list of sound ids through a backend that reports back through onPlaybackFinished. That
 * callback advances playCount and plays the next id until the list is used up. soundId reads
 * sounds[playCount], so the backend sees the current entry, and sounds must not be empty for
 * soundId and toString to work. Completion is dispatched at most once, delayed for each listener
 * when a delay has been set.
 */
package sound

import android.os.Handler
import app.audio2.PlayerBackend
import app.measure.Duration2
import com.fenlerix.audio.app.SoundPlayerListener
import com.fenlerix.audio.players.SoundPlayer
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList

/**
 * Plays the sounds one after another through the backend. Listeners are notified once, after the
 * last one finishes or on the first stop.
 */
class EngineSoundPlayer (
    private val soundEngine: PlayerBackend,
    private val soundSource: SoundPlayer.SoundSource,
    private val soundPriority: SoundPlayer.SoundPriority,
    private val sounds:List<String>) : SoundPlayer, PlayerBackend.PlaybackCallback {

    private var playCount = 0
    private var listeners: MutableList<SoundPlayerListener> = UniqueSafelyIterableArrayList()

    private var completed = false

    private fun dispatchCompletion() {
        // completed is never reset, so after completion or stop no later finish notifies listeners
        // again.
        if (completed) return
        completed = true
        for (listener in listeners) {
            if(this.delay!= Duration2.ZERO){
                // Handler() binds to the calling thread's Looper, so a delayed dispatch needs a
                // thread that has one.
                Handler().postDelayed({ listener.onPlayerFinished(this) }, this.delay.millis)
            }
            else{
                listener.onPlayerFinished(this)
            }
        }
    }

    override val source: SoundPlayer.SoundSource
        get() = soundSource

    override fun addListener(listener: SoundPlayerListener?) {
        listener?.let{
            listeners.add(it)
        }
    }

    override fun removeListener(listener: SoundPlayerListener?) {
        listener?.let{
            listeners.remove(it)
        }
    }

    override val priority: SoundPlayer.SoundPriority
        get() = soundPriority

    override val soundId: String
        get() = sounds[playCount]

    override fun play() {
        // Passes itself as both the player and the playback callback.
        soundEngine.play(this, this)
    }

    override fun pause() {
        // playCount is not changed, so the next play() uses the same list entry.
        soundEngine.stop(this)
    }

    override fun stop() {
        soundEngine.stopAndRelease(this)
        dispatchCompletion()
    }

    override fun onPlaybackFinished() {
        // With three sounds, the first two finishes raise playCount to 1 and 2 and each plays the
        // next id; the third raises it to 3 and dispatches completion.
        playCount++
        if (playCount < sounds.size) {
            play()
        } else {
            dispatchCompletion()
        }
    }

    override fun toString(): String {
        return "CoyoteSoundPlayer{" + "mSound = " + sounds[0] + ", mSoundPriority=" + soundPriority + ", mSoundSource=" + soundSource + "} id " + super.toString()
    }

    /**
     * Read when completion is dispatched, so it must be set before the last sound ends or stop()
     * is called.
     */
    private var delay: Duration2 = Duration2.ZERO

    override fun setDelay(delay: Duration2) {
        this.delay = delay
    }

}
