/*
 * Runs the given command on every touch event the view receives and returns false, so the view
 * still handles the event itself.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import asset.copy.Command;

public final class ExecutingTouchListener implements View.OnTouchListener {
    public final Command action;

    public ExecutingTouchListener(Command command) {
        action = command;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        action.execute();
        return false;
    }
}
