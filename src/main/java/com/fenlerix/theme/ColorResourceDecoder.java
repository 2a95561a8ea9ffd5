package com.fenlerix.theme;

/**
 * This interface define color decoding operations.
 *
 */
public interface ColorResourceDecoder
{
}
