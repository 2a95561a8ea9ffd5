/*
 * Declares a public interface with no methods or constants of its own.
 */
package com.fenlerix.android.dialog;

public interface MobileDialogManager {
}
