package com.fenlerix.coyote.pages;

/**
 * This interface is used abstract the common behaviour of all page controllers.
 */
public interface PageController {
    /**
     * Displays the controlled page.
     */
    void display(PlatformPageDisplayer pageDisplayer);
}
