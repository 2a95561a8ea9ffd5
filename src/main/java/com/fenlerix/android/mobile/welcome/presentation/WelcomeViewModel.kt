/*
 * Holds welcome screen state: two boolean use cases are read once at construction into a
 * WelcomeUiState. Register and login clicks become WelcomeEvent values that WelcomeActivity
 * collects.
 */
package com.fenlerix.android.mobile.welcome.presentation

import androidx.lifecycle.ViewModel
import app.callbacks2.BoolAction
import app.callbacks2.BoolCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class WelcomeViewModel(
    private val isCountryAllowingRadarUseCase: BoolCallback,
    private val isSimBelgiumCountryUseCase: BoolAction
): ViewModel() {

    /**
     * StateFlow ignores a value equal to the current one, so repeating the same click emits
     * nothing new.
     */
    private val eventFlow = MutableStateFlow<WelcomeEvent>(WelcomeEvent.Idle)
    private val uiStateFlow = MutableStateFlow<WelcomeUiState>(WelcomeUiState())

    val events: StateFlow<WelcomeEvent> = eventFlow
    val uiState: StateFlow<WelcomeUiState> = uiStateFlow

    /**
     * This runs during construction, so uiState collectors never see the false defaults, and the
     * flags are never refreshed later.
     */
    init {
        val isBelgiumCountry = isSimBelgiumCountryUseCase.invoke()
        val isCountryAllowingRadar = isCountryAllowingRadarUseCase.invoke()
        uiStateFlow.update {
            it.copy(
                isCountryAllowingRadar = isCountryAllowingRadar,
                isBelgiumCountry = isBelgiumCountry
            )
        }
    }

    fun onRegisterClicked() {
        eventFlow.value = WelcomeEvent.RegisterRequested
    }

    fun onLoginClicked() {
        eventFlow.value = WelcomeEvent.LoginRequested
    }

    data class WelcomeUiState(
        val isCountryAllowingRadar: Boolean = false,
        val isBelgiumCountry: Boolean = false
    )
}
