/*
 * Interface that streams whether a recognition session has started or finished.
 */
package com.fenlerix.audio.services

import io.reactivex.Observable

interface StateRecognitionEngine {
	fun observeState(): Observable<StateRecognitionEngine.State>

	enum class State {
		STARTED,
		FINISHED
	}
}
