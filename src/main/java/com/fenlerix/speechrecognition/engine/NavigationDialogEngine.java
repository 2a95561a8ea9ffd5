/*
 * Declares no methods, and unlike the other dialog engines shown, does not extend DialogEngine.
 */
package com.fenlerix.speechrecognition.engine;

public interface NavigationDialogEngine {
}
