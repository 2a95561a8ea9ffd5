/*
 * Reports a network error, with one callback for a tap and one for dismissal.
 */
package app.actions;

import asset.copy.Command;

public interface NetworkErrorPresenter {
    void showError(Command tapCallback, Command dialogDismissed);
}
