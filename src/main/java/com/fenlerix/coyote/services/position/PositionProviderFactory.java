/*
 * Builds a PositionProvider from the PositionProviderListener passed at creation.
 */
package com.fenlerix.coyote.services.position;

public interface PositionProviderFactory {
    PositionProvider createProvider(PositionProvider.PositionProviderListener listener);
}
