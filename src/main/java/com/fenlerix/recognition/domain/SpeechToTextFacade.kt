package com.fenlerix.recognition.domain

import io.reactivex.Observable

/**
 * Exposes only results and errors, not the Started or Stopped states of SpeechToTextEngine.
 */
interface SpeechToTextFacade {
    /**
     * Observe recognition results.
     */
    fun observeResults(): Observable<RecognitionResult>


    /**
     * Class represents result of speech recognition.
     */
    sealed class RecognitionResult {
        data class PartialResults(val partialResults: String) : RecognitionResult()
        data class Results(val results: String) : RecognitionResult()
        data class Error(val errorCode: Int) : RecognitionResult()
    }
}
