/*
 * Base type without methods, extended by several dialog engine interfaces.
 */
package com.fenlerix.speechrecognition.engine;

public interface DialogEngine {
}
