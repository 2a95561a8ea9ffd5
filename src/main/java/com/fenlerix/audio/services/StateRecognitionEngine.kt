package com.fenlerix.audio.services

import io.reactivex.Observable

interface StateRecognitionEngine {
	/**
	 * Both the stream and each emitted state are nullable.
	 */
	val observeState: Observable<StateRecognitionEngine.State?>?

	enum class State {
		STARTED,
		FINISHED
	}
}
