/*
 * Dialog engine subtype whose nested listener interface declares no callbacks.
 */
package com.fenlerix.speechrecognition.engine;

public interface AlertConfirmationDialogEngine extends DialogEngine {

    interface AlertConfirmationDialogEngineListener {

    }
}
