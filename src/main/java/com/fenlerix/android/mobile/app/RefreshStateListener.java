/*
 * Reacts to refresh sub-state changes: when a refresh finishes it logs the result and clears the
 * item selection if an operator is present.
 */
package com.fenlerix.android.mobile.app;

import app.selection.ItemSelectionListener;

import com.fenlerix.android.mobile.services.operator.OperatorService;
import com.fenlerix.coyote.services.stateMachine.states.RefreshState;

import log.LogDelegate;

public final class RefreshStateListener implements RefreshState.SubStateListener {

    public final SignOutStateHandler owner;

    public RefreshStateListener(SignOutStateHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onSubStateChanged(RefreshState.RefreshSubState refreshSubState) {
        // Looked up on every sub-state change, including the ones that are ignored.
        final ItemSelectionListener itemSelectionListener = org.koin.java.KoinJavaComponent.get(ItemSelectionListener.class);
        switch (refreshSubState) {
            case FINISHED:
                LogDelegate.INSTANCE.warn("Refresh went well");
                // Without an operator, the selection is left as it is.
                if (org.koin.java.KoinJavaComponent.get(OperatorService.class).hasOperator()) {
                    itemSelectionListener.onSelectionCleared();
                }
            default:
                break;
        }
    }
}
