/*
 * Declares lookups, all keyed by a class descriptor, for extra functions, constructors, supertypes
 * and function names. The empty implementation answers every lookup with an empty collection, so
 * callers can always use its results without a null check.
 */
package descriptor.filter

import kotlin.reflect.jvm.internal.impl.descriptors.m0_2
import kotlin.reflect.jvm.internal.impl.descriptors.c_2
import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.types.y_2
import names.FunctionName

/**
 * Supplies additional functions, constructors, supertypes and function names for a class descriptor.
 */
interface SyntheticScopeProvider {
    /**
     * The name picks which functions are asked for within the given class.
     */
    fun getFunctions(name: FunctionName, classDescriptor: d_2): Collection<m0_2>
    fun getConstructors(classDescriptor: d_2): Collection<c_2>
    fun getSupertypes(classDescriptor: d_2): Collection<y_2>
    fun getNames(classDescriptor: d_2): Collection<FunctionName>

    /**
     * Provides no functions, constructors, supertypes or names.
     */
    object EmptySyntheticScopeProvider : SyntheticScopeProvider {
        // Ignores both arguments, so no name or class yields any function.
        override fun getFunctions(
            name: FunctionName,
            classDescriptor: d_2
        ): Collection<m0_2> {
            return emptyList()
        }

        override fun getConstructors(classDescriptor: d_2): Collection<c_2> {
            return emptyList()
        }

        override fun getSupertypes(classDescriptor: d_2): Collection<y_2> {
            return emptyList()
        }

        override fun getNames(classDescriptor: d_2): Collection<FunctionName> {
            return emptyList()
        }

    }
}
