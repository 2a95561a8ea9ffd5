package com.fenlerix.coyote.pages;

/**
 * The generic interface that should be implemented to show any kind of page on any of the platforms.
 */
public interface PlatformPageDisplayer {
}
