/*
 * Stand-in (Robolectric shadow) for the native method of
 * com.cydavo.library.remoteDatabase.DocumentListener, which hands a selected document to the native
 * remote-database bridge (libRemoteDatabase.so, not available here). The document's fields are kept.
 */
package com.cydavo.library.remoteDatabase;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;

@Implements(DocumentListener.class)
public class ShadowDocumentListener {

    private HashMap<String, Object> selected;

    @Implementation
    protected void onDocumentSelected(HashMap<String, Object> parameters) {
        selected = parameters == null ? null : new HashMap<>(parameters);
    }

    public HashMap<String, Object> getSelected() {
        return selected;
    }
}
