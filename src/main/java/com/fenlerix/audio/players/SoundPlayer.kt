/*
 * Interface for a playable sound: its source, priority and id, listener registration, a start
 * delay, and play, pause and stop controls; the nested enums hold the priority ranks and the
 * source kinds.
 */
package com.fenlerix.audio.players

import com.fenlerix.audio.app.SoundPlayerListener
import app.measure.Duration2

interface SoundPlayer {
	val source: SoundPlayer.SoundSource
	fun addListener(playerListener: SoundPlayerListener?)
	fun setDelay(delay: Duration2)
	fun removeListener(playerListener: SoundPlayerListener?)
	val priority: SoundPriority
	val soundId: String
	fun pause()
	fun play()
	fun stop()

	/**
	 * Each priority carries an integer rank, and ranks can tie: PRIORITY_BEEP and
	 * HIGH_PRIORITY_BEEP are both 3, and VIGILANCE and GUIDANCE are both 9.
	 */
	enum class SoundPriority(val priority: Int) {
		NONE(0),
		BEEP_TOUCH(1),
		OVERSPEED(2),
		PRIORITY_BEEP(3),
		HIGH_PRIORITY_BEEP(3),
		PRODUCT(4),
		ALERT(7),
		VIGILANCE(9),
		GUIDANCE(9),
		RECOGNITION(10)
	}

	enum class SoundSource {
		ASSETS, // Internal resources
		DIRECT_LINK,
		TTS; // Text to speech
	}
}
