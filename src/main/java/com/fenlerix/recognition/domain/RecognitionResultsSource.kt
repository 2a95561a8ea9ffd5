package com.fenlerix.recognition.domain

import io.reactivex.m_2

interface RecognitionResultsSource {
    fun observeResults(): m_2<RecognitionResult>


    /**
     * Each emission carries either final text, interim partial text, or an integer error code.
     */
    sealed class RecognitionResult {
        data class Results(val results: String) : RecognitionResult()
        data class PartialResults(val partialResults: String) : RecognitionResult()
        data class Error(val errorCode: Int) : RecognitionResult()
    }
}
