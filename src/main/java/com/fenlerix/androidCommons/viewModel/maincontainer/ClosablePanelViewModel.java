/*
 * Contract for a panel that can report whether it is open and be closed.
 */
package com.fenlerix.androidCommons.viewModel.maincontainer;

public interface ClosablePanelViewModel {
    void close();

    boolean isOpen();
}
