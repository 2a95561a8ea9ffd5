package com.fenlerix.theme;

/**
 * This is the implementation of ColorResourceDecoder and AResourceDecoder for default/native theme resources.
 *
 */
class DefaultColorResourceDecoder extends AResourceDecoder implements ColorResourceDecoder
{
}
