/*
 * Dialog engine subtype whose nested listener interface declares no methods.
 */
package com.fenlerix.speechrecognition.engine;

public interface UnrecognitionDialogEngine extends DialogEngine {

    interface UnrecognitionDialogEngineListener {

    }
}
