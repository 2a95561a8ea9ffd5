package app.pages;

/**
 * Tells whether the user may stay on the expert page.
 */
public interface ExpertModeCheck {
    boolean isAllowed();
}
