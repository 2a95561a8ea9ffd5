/*
 * Builds a TypeContext from a receiver type and an optional typed value; the possibly null
 * function descriptor appears only in toString.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.descriptors.a_2
import kotlin.reflect.jvm.internal.impl.types.y_2

class FunctionContext(
    private val functionDescriptor: a_2?,
    receiverType: y_2,
    typed: Typed?
) : TypeContext(receiverType, typed) {

    override fun toString() = "Cxt { $functionDescriptor }"
}
