/*
 * Actions WelcomeViewModel emits to WelcomeActivity; Idle, the initial value, triggers nothing.
 */
package com.fenlerix.android.mobile.welcome.presentation

sealed class WelcomeEvent {
    object LoginRequested : WelcomeEvent()
    object RegisterRequested : WelcomeEvent()
    object Idle : WelcomeEvent()
}
