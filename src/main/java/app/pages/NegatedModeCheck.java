package app.pages;

import freemium.FreemiumService;

/**
 * Allows exactly when FreemiumService reports that the user is not freemium.
 */
public final class NegatedModeCheck implements ExpertModeCheck {
    private FreemiumService expertModeChecker;

    public NegatedModeCheck(FreemiumService expertModeChecker) {
        this.expertModeChecker = expertModeChecker;
    }

    @Override
    public boolean isAllowed() {
        return !expertModeChecker.isFreemium();
    }
}
