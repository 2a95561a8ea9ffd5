/*
 * Combines two checkers so that expert access is allowed when either of them allows it.
 */
package com.fenlerix.android.view.main;

public class OrExpertModeAccessibilityChecker implements ExpertModeAccessibilityChecker {

    private ExpertModeAccessibilityChecker first;

    private ExpertModeAccessibilityChecker second;

    public OrExpertModeAccessibilityChecker(ExpertModeAccessibilityChecker first, ExpertModeAccessibilityChecker second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean isAllowed() {
        // Short-circuits, so second is not consulted when first already returns true.
        return first.isAllowed() || second.isAllowed();
    }
}
