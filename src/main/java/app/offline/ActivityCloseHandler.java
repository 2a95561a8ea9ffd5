/*
 * Dialog callback that, when executed, calls close() on the handler given at construction and
 * ignores the dialog it receives.
 */
package app.offline;

import asset.copy.Consumer;

import com.fenlerix.android.jump.activity.JumpActivityHandler;

import dialog.Dialog2;

public final class ActivityCloseHandler implements Consumer<Dialog2> {
    public final JumpActivityHandler activity;

    public ActivityCloseHandler(JumpActivityHandler jumpActivityHandler) {
        this.activity = jumpActivityHandler;
    }

    @Override
    public final void execute(Dialog2 dialog2) {
        this.activity.close();
    }
}
