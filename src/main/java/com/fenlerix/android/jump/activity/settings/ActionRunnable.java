/*
 * Runs one of two deferred calls, chosen by kind, when execute is invoked. Kind 0 passes an
 * AndroidPermissionService and a w_2 emitter to checkOverlayPermission. Any other kind calls
 * DualSimActivity.openSettingsThen with a follow-up Command.
 */
package com.fenlerix.android.jump.activity.settings;

import asset.copy.Command;

import com.fenlerix.android.mobile.activity.onboarding.DualSimActivity;

public final class ActionRunnable implements Command {

    public final Object first;
    public final Object second;

    public final int kind;

    public ActionRunnable(Object first, Object second, int kind) {

        this.kind = kind;

        this.first = first;
        this.second = second;
    }

    @Override
    public void execute() {

        // The casts assume first and second were stored with the types the chosen kind expects; a
        // mismatch throws ClassCastException only when execute runs.
        switch (this.kind) {
            case 0: AndroidPermissionService.checkOverlayPermission((AndroidPermissionService) this.first,
                                                                    (io.reactivex.w_2) this.second);
                    break;

            default: DualSimActivity.openSettingsThen((DualSimActivity) this.first, (Command) this.second);
        }
    }

}
