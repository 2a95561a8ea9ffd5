/*
 * Callback contract with a single method that takes no arguments.
 */
package com.fenlerix.androidCommons.viewModel.alerting

interface ConfirmationAnimationListener {
    fun onConfirmationAnimationEnd()
}
