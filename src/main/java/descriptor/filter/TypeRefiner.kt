/*
 * Lets a computed type be adjusted for an optional class identifier, and supplies an identity
 * refiner that leaves every type as it is.
 */
package descriptor.filter

import kotlin.reflect.jvm.internal.impl.types.d0_2
import names.ClassIdentifier

/**
 * Implementations must accept a null classIdentifier, because the parameter is nullable.
 */
interface TypeRefiner {
    fun refineType(classIdentifier: ClassIdentifier?, computedType: d0_2): d0_2

    object IdentityTypeRefiner :
        TypeRefiner {
        /**
         * Returns the computed type unchanged.
         * @param classIdentifier
         * @param computedType
         * @return computedType
         */
        override fun refineType(
            classIdentifier: ClassIdentifier?,
            computedType: d0_2
        ): d0_2 {
            return computedType
        }
    }
}
