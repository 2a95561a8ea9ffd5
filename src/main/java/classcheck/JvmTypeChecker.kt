/*
 * Checks whether a type refers to one particular class id by walking it with a visitor that raises
 * a shared flag on a match. It also exposes a set of builtin class ids built from six names, plus
 * one root class id.
 */
package classcheck

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.n0_2
import kotlin.reflect.jvm.internal.impl.load.java.t_2
import kotlin.reflect.jvm.internal.impl.load.java.u_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.l_2
import naming.ClassIdentifier

object JvmTypeChecker {
    val builtinClassIds: Set<ClassIdentifier> = listOf(
        u_2.a,
        u_2.h,
        u_2.i,
        u_2.c,
        u_2.d,
        u_2.f
    ).mapTo(LinkedHashSet()) { ClassIdentifier.fromName(it) }

    val rootClassId: ClassIdentifier = ClassIdentifier.fromName(u_2.g)

    fun containsType(type: l_2): Boolean {
        val containsType = Ref.BooleanRef()
        type.g(TypeMatchVisitor(containsType))
        return containsType.element
    }

    private class TypeMatchVisitor(private val ref: Ref.BooleanRef) : l_2.c_2 {
        override fun b(classId: ClassIdentifier, source: n0_2): l_2.a_2? {
            // The flag is only ever set, never cleared, so one match makes containsType return
            // true.
            if (classId == t_2.a()) ref.element = true
            return null
        }

        override fun a() {}
    }
}
