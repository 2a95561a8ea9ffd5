/*
 * Turns an object into text, either written to a Writer or returned as a String.
 */
package app.encoding;

import java.io.IOException;
import java.io.Writer;

public interface ObjectTextEncoder {
    void writeTo(Object obj, Writer writer) throws IOException;

    String encodeToString(Object obj);
}
