/*
 * Contract for a stream of partial and final recognized text. Failures arrive as RecognitionError,
 * which extends Error so it can be passed to onError as a Throwable.
 */
package com.fenlerix.recognition.domain

import io.reactivex.Observable

interface SpeechToTextService {
    sealed class RecognitionResult {
        data class PartialResult(val result: String) : RecognitionResult()
        data class Result(val result: String) : RecognitionResult()

    }

    sealed class RecognitionError : Error() {
        data class EngineError(val errorCode: Int) : RecognitionError()
        object Cancelled : RecognitionError()
    }

    fun getRecognition(): Observable<RecognitionResult>
}
