/*
 * Value encoder callback over two untyped arguments; may throw IOException.
 */
package app.encoding;

import java.io.IOException;

public interface ValueEncoder<T> {
    void encode(Object obj, Object obj2) throws IOException;
}
