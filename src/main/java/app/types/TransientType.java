/*
 * Wraps a type with null as the second base argument and prints it after a Transient tag.
 */
package app.types;

import kotlin.reflect.jvm.internal.impl.types.y_2;

public final class TransientType extends BaseType {

    public TransientType(y_2 type) {
        super(type, null);
    }

    @Override
    public final String toString() {
        return "{Transient} : " + getType();
    }
}
