/*
 * Declares a stream of speech recognition outcomes delivered through one RxJava Observable, where
 * each item is either interim text, final text or a numeric error code.
 */
package com.fenlerix.recognition.domain

import io.reactivex.Observable

interface SpeechToTextFacade {
    /**
     * Observe recognition results.
     */
    fun getRecognition(): Observable<RecognitionResult>


    /**
     * Class represents result of speech recognition.
     */
    sealed class RecognitionResult {
        data class RecognitionPartialResults(val partialResults: String) : RecognitionResult()
        data class RecognitionResults(val results: String) : RecognitionResult()
        data class RecognitionError(val errorCode: Int) : RecognitionResult()
    }
}
