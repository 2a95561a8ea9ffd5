package com.fenlerix.coyote.pages;

/**
 * Displayer in charge of shutdown behavior.
 */
public interface ShutdownDisplayer {
}
