package app.encoding;

import java.io.IOException;

/**
 * Each add returns a context, so field writes can be chained.
 */
public interface FieldEncoderContext {
    FieldEncoderContext add(FieldDescriptor fieldDescriptor, int i) throws IOException;

    FieldEncoderContext add(FieldDescriptor fieldDescriptor, long j) throws IOException;

    FieldEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException;

    FieldEncoderContext add(FieldDescriptor fieldDescriptor, boolean z) throws IOException;
}
