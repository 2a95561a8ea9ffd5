/*
 * Combines two checks with a short-circuit OR: it allows when the first allows, and the second is
 * consulted only when the first refuses.
 */
package app.pages;

public final class AnyModeCheck implements ExpertModeCheck {

    private ExpertModeCheck firstCheck;
    private ExpertModeCheck secondCheck;

    public AnyModeCheck(ExpertModeCheck firstCheck, ExpertModeCheck secondCheck) {
        this.firstCheck = firstCheck;
        this.secondCheck = secondCheck;
    }

    @Override
    public boolean isAllowed() {
        return firstCheck.isAllowed() || secondCheck.isAllowed();
    }
}
