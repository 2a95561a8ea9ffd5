/*
 * Exposes one class descriptor as both Typed and DeclaredType, so equality, hash code, type and
 * descriptor all come from that descriptor.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.types.y_2

class ClassTypeWrapper(private val classDescriptor: d_2): Typed, DeclaredType {
    private val declaredDescriptor: d_2 = classDescriptor

    override fun toString() = "Class{${classDescriptor.n()}}"
    override fun equals(other: Any?) = classDescriptor == (other as? ClassTypeWrapper)?.classDescriptor
    override fun hashCode() = classDescriptor.hashCode()

    /**
     * Recomputed on each read by calling n() on the descriptor, the same value toString prints.
     */
    override val type: y_2
        get() = classDescriptor.n()

    override val descriptor: d_2
        get() = classDescriptor
}
