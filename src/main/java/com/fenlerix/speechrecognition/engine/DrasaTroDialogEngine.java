/*
 * Extends DialogEngine and nests a listener interface with no methods.
 */
package com.fenlerix.speechrecognition.engine;

public interface DrasaTroDialogEngine extends DialogEngine {
    interface DrasaTroDialogEngineListener {
    }
}
