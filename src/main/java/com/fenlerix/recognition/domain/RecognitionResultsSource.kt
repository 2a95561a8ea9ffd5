/*
 * Declares a stream of recognition outcomes, each being final text, partial text or an integer
 * error code.
 */
package com.fenlerix.recognition.domain

import io.reactivex.Observable

interface RecognitionResultsSource {
    fun observeResults(): Observable<RecognitionResult>


    sealed class RecognitionResult {
        data class Results(val results: String) : RecognitionResult()
        data class PartialResults(val partialResults: String) : RecognitionResult()
        data class Error(val errorCode: Int) : RecognitionResult()
    }
}
