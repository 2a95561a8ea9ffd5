/*
 * Decides whether a constructor descriptor is flagged by checking its descriptor and then each
 * parameter type. isUnsafeConstructor runs cheap early-exit checks first and only then calls the
 * recursive isUnsafeType on each element of g().
 */
package descriptor.scope

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.c_2
import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.descriptors.o_2
import kotlin.reflect.jvm.internal.impl.descriptors.s0_2
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.e_2
import kotlin.reflect.jvm.internal.impl.resolve.f_2
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlin.reflect.jvm.internal.impl.types.y_2

object ConstructorUtils {

    // Type parameters are checked through their representative upper bound.
    private fun isUnsafeType(type: y_2): Boolean {
        // True in two ways: the classifier from J0().d() passes f_2.b and its g value differs from
        // builtins f_2.f, or the classifier is an s0_2 and TypeUtilsKt.i of it passes the same
        // test. A null classifier gives false.
        return (type.J0().d()
                ?.let { f_2.b(it) == true && DescriptorUtilsKt.g(it as d_2) != kotlin.reflect.jvm.internal.impl.builtins.f_2.f }
                ?: false)
                || (type.J0().d() as? s0_2)?.let { isUnsafeType(TypeUtilsKt.i(it)) } ?: false
    }

    fun isUnsafeConstructor(descriptor: CallableMemberDescriptor): Boolean {
        // Any descriptor that is not a c_2 is never flagged.
        val constructorDescriptor: c_2 = descriptor as? c_2 ?: return false
        // Each of these three checks returns false before any parameter type is looked at.
        if (o_2.g(constructorDescriptor.visibility)) return false
        if (f_2.b(constructorDescriptor.a0())) return false
        if (e_2.C(constructorDescriptor.a0())) return false
        // A single matching element is enough, and an empty g() gives false.
        return constructorDescriptor.g().any { isUnsafeType(it.type) }
    }
}
