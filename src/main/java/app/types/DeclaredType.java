/*
 * Extends Typed with an accessor for an associated descriptor object.
 */
package app.types;

public interface DeclaredType extends Typed {

    kotlin.reflect.jvm.internal.impl.descriptors.d_2 getDescriptor();
}
