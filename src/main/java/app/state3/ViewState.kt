/*
 * Closed set of five singleton view states for exhaustive when checks.
 */
package app.state3

sealed class ViewState {
    object Pending : ViewState()
    object Success : ViewState()
    object Failure : ViewState()
    object Loading : ViewState()
    object Empty : ViewState()
}
