package com.fenlerix.theme;

/**
 * This is the implementation of ImageResourceDecoder and AResourceDecoder for default/native theme resources.
 *
 */
public class DefaultImageResourceDecoder extends AResourceDecoder implements ImageResourceDecoder
{
}
