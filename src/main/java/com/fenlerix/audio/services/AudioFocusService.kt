package com.fenlerix.audio.services

import io.reactivex.Observable

interface AudioFocusService {
	/**
	 * Both the stream and each emitted focus value are nullable.
	 */
	val observeFocus: Observable<AudioFocusService.AudioFocus?>?
	fun requestFocus(): Boolean
	fun abandonFocus()

	enum class AudioFocus {
		NONE,
		GAIN,
		DUCK,
		LOSS
	}
}
