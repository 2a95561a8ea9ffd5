/*
 * Editor action listener that runs a callback when the keyboard's done action fires.
 */
package app.ui.editor;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorDoneListener implements TextView.OnEditorActionListener {
    public final Runnable listener;

    public EditorDoneListener(Runnable editorDoneCallback) {
        this.listener = editorDoneCallback;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 6 is the IME "done" action.
        if (actionId != 6) {
            return false;
        }
        this.listener.run();
        // Returning true marks the action as handled; other actions return false, so the view's
        // default handling still applies.
        return true;
    }
}
