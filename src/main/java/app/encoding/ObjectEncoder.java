/*
 * Encoder callback taking two untyped objects; may throw IOException.
 */
package app.encoding;

import java.io.IOException;

public interface ObjectEncoder<T> {
    void encode(Object obj, Object obj2) throws IOException;
}
