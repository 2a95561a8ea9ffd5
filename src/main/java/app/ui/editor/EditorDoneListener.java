package app.ui.editor;

import android.view.KeyEvent;
import android.widget.TextView;

import app.actions.DoneActionHandler;
import app.onboarding6.EditorDoneCallback;

public final class EditorDoneListener implements TextView.OnEditorActionListener {
    public final EditorDoneCallback listener;

    public EditorDoneListener(EditorDoneCallback editorDoneCallback) {
        this.listener = editorDoneCallback;
    }

    /**
     * The callback must also be a DoneActionHandler, or the cast below throws ClassCastException.
     */
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 6 is the IME "done" action.
        if (actionId != 6) {
            return false;
        }
        ((DoneActionHandler) this.listener).onDone();
        // Returning true marks the action as handled. Other actions return false, so default
        // handling still runs.
        return true;
    }
}
