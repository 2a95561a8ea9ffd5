package com.fenlerix.coyote.pages;

/**
 * This class implements the common behavior of all {@link PageController} subclasses.
 */
public class PageControllerBase {
    /**
     * Subclasses must check getListener for null before notifying.
     */
    private PageControllerListener listener;

    protected PageControllerListener getListener() {
        return listener;
    }
}
