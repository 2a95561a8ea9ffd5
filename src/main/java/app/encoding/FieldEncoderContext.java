/*
 * Fluent field sink: each add overload takes one value under a descriptor, may throw IOException,
 * and returns a context for chaining.
 */
package app.encoding;

import java.io.IOException;

public interface FieldEncoderContext {
    FieldEncoderContext add(FieldDescriptor fieldDescriptor, int value) throws IOException;

    FieldEncoderContext add(FieldDescriptor fieldDescriptor, long value) throws IOException;

    FieldEncoderContext add(FieldDescriptor fieldDescriptor, Object value) throws IOException;

    FieldEncoderContext add(FieldDescriptor fieldDescriptor, boolean value) throws IOException;
}
