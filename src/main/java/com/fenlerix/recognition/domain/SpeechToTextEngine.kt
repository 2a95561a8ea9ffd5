/*
 * Contract for an engine that starts and stops listening and publishes its lifecycle and
 * recognized text as EngineEvent values through getState.
 */
package com.fenlerix.recognition.domain

import io.reactivex.Observable

interface SpeechToTextEngine {
    sealed class EngineEvent {
        object Cancelled : EngineEvent()
        object Started : EngineEvent()
        data class PartialResult(val result: String) : EngineEvent()
        data class Result(val result: String) : EngineEvent()
        data class Error(val errorCode: Int) : EngineEvent()
    }

    fun startListening()
    fun stopListening()

    fun getState(): Observable<EngineEvent>
}
