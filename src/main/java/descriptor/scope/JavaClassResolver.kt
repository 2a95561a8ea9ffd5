/*
 * Resolves a g_2 to a d_2. A class with an fqName and SOURCE origin gives null, a nested class is
 * found by name in its resolved outer class, and a top-level class goes through the package
 * provider.
 */
package descriptor.scope

import java.util.Objects
import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind
import ls.g_2

class JavaClassResolver(val packageProvider: LazyJavaPackageFragmentProvider) {

    private val components = kotlin.reflect.jvm.internal.impl.load.java.components.d_2.a

    fun resolveClass(javaClass: g_2): d_2? {
        val fqName = javaClass.e()
        if (fqName != null) {
            if (javaClass.J() == LightClassOriginKind.SOURCE) {
                // This only checks that components is not null; the result is null either way.
                Objects.requireNonNull(components)
                return null
            }
        }
        val outerClass = javaClass.k()
        if (outerClass != null) {
            // Recursion ends at a top-level class; if the outer class cannot be resolved, or the
            // lookup does not yield a d_2, the result is null.
            return resolveClass(outerClass)?.Q()?.e(javaClass.name, NoLookupLocation.FROM_JAVA_LOADER) as? d_2
        }
        if (fqName == null) return null
        // Only the first fragment returned for the package name is used, and no fragment gives
        // null.
        return fqName.e()
            .let { packageProvider.c(it) }
            .firstOrNull()
            ?.I0(javaClass)
    }
}
