/*
 * Empty marker interface that declares no methods at all.
 */
package com.fenlerix.androidCommons.viewModel.alerting;

public interface AlertConfirmationRequestDuration {
}
