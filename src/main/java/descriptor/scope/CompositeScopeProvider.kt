/*
 * Merges a list of e_2 scopes into one. The methods that return lists, a and e, join each inner
 * scope's results in list order. The methods b, c and d pass the same arguments to every inner
 * scope in turn.
 */
package descriptor.scope

import kotlin.reflect.jvm.internal.impl.descriptors.c_2
import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.descriptors.m0_2
import descriptor.scope.e_2

class CompositeScopeProvider(inner: List<e_2>) : e_2 {

    private val scopes: List<e_2> = inner

    override fun a(thisDescriptor: d_2): List<ps.e_2> {
        val res: MutableList<ps.e_2> = mutableListOf()
        // Duplicates are kept: a name returned by two inner scopes shows up twice, and an empty
        // scope list gives an empty result.
        scopes.forEach { res.addAll(it.a(thisDescriptor)) }
        return res
    }

    override fun b(thisDescriptor: d_2, result: List<c_2>) {
        // Every inner scope gets the same result collection object, one after another, in list
        // order.
        scopes.forEach { it.b(thisDescriptor, result) }
    }

    override fun c(thisDescriptor: d_2, name: ps.e_2, result: Collection<m0_2>) {
        scopes.forEach { it.c(thisDescriptor, name, result) }
    }

    override fun d(thisDescriptor: d_2, name: ps.e_2, result: Collection<m0_2>) {
        scopes.forEach { it.d(thisDescriptor, name, result) }
    }

    override fun e(thisDescriptor: d_2): List<ps.e_2> {
        val res: MutableList<ps.e_2> = mutableListOf()
        scopes.forEach { res.addAll(it.e(thisDescriptor)) }
        return res
    }
}
