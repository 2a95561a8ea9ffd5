/*
 * Declares the operator-flow dialog calls; each Command argument is the follow-up run from a
 * button or after a dismissal.
 */
package operator;

import asset.copy.Command;

public interface OperatorDialogView {
    void dismissConnecting(Command command);

    void postAction(Command command);

    void showChecking(boolean isSfr);

    void showConnecting();

    void showMatchBlock(Command command);

    void showNetworkError(Command command, Command command2);

    void showWifiInfo(Command command);
}
