/*
 * Interface for asking for and giving up audio focus and for observing the current focus state.
 */
package com.fenlerix.audio.services

import io.reactivex.Observable

interface AudioFocusService {
	val observeFocus: Observable<AudioFocusService.AudioFocus>
	fun requestFocus(): Boolean
	fun abandonFocus()

	enum class AudioFocus {
		NONE,
		GAIN,
		DUCK,
		LOSS
	}
}
