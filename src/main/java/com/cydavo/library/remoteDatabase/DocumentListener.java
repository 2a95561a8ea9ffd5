/*
 * Keeps a byte buffer and hands a selected document's parameters, as a map, to the native method
 * onDocumentSelected.
 */
package com.cydavo.library.remoteDatabase;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class DocumentListener {
    private long documentListenerCallback;
    private ByteBuffer mByteBuffer;

    public void DocumentListener(ByteBuffer pByteBuffer) {
        mByteBuffer = pByteBuffer;
    }

    public void DocumentListener() {}

    public native void onDocumentSelected(HashMap<String, Object> parameters);
}
