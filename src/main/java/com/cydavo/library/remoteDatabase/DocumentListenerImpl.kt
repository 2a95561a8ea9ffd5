/*
 * Multi-document listener whose selection callback is implemented natively and which ignores
 * not-found events; the two DocumentListener functions are ordinary methods, not constructors, and
 * the ByteBuffer variant stores its buffer in mByteBuffer.
 */
package com.cydavo.library.remoteDatabase

import com.fenlerix.libraries.remotedb.common.database.MultiDocumentSelected
import java.nio.ByteBuffer

class DocumentListenerImpl : MultiDocumentSelected {

    private var documentListenerCallback: Long = 0
    private var mByteBuffer: ByteBuffer? = null

    fun DocumentListener(){

    }

    fun DocumentListener(bb: ByteBuffer){
        this.mByteBuffer = bb
    }

    external override fun onDocumentSelected(documents: Map<String, String>)

    override fun onDocumentNotFound(errorMessage: String) {

    }

}
