/*
 * Wraps a receiver type as a TypeContext with no typed value; the class descriptor is kept only
 * for toString.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.types.y_2

class ClassContext(private val classDescriptor: d_2, receiverType: y_2)
    : TypeContext(receiverType, null) {
    override fun toString() = "$type: Ctx { $classDescriptor }"
}
