/*
 * Declares an interface with no methods, so it serves only as a type.
 */
package com.fenlerix.android.jump.view.component;

public interface AlertConfirmationPanel {
}
