/*
 * Single-method strategy deciding whether the expert page may be opened.
 */
package com.fenlerix.android.view.main;

public interface ExpertModeAccessibilityChecker {

    boolean isAllowed();

}
