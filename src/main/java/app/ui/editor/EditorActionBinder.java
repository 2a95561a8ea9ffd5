/*
 * Attaches a done-action handler to an EditText; a null callback leaves the field's current
 * listener untouched.
 */
package app.ui.editor;

import android.widget.EditText;

public final class EditorActionBinder {
    public static void bindEditorAction(EditText editText, Runnable editorDoneCallback) {
        if (editorDoneCallback != null) {
            editText.setOnEditorActionListener(new EditorDoneListener(editorDoneCallback));
        }
    }
}
