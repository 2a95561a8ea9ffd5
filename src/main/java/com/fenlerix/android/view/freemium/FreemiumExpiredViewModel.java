/*
 * Exposes confirm and cancel commands to the bound layout. Each command runs its stored action if
 * one is set, and does nothing while that action is null.
 */
package com.fenlerix.android.view.freemium;

import android.databinding.BaseObservable;

import com.fenlerix.utils.VoidAction;

public class FreemiumExpiredViewModel extends BaseObservable {

    private VoidAction confirmAction;
    private VoidAction cancelAction;

    public final void confirm() {
        if (confirmAction != null) {
            confirmAction.execute();
        }
    }

    public final void cancel() {
        if (cancelAction != null) {
            cancelAction.execute();
        }
    }
}
