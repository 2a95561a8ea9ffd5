/*
 * Something that can be dismissed through one no-argument call.
 */
package com.fenlerix.androidCommons.viewModel.alerting;

public interface AlertDismissable {
    void dismiss();
}
