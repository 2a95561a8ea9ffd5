package descriptor.filter

import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.descriptors.m0_2
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.b_2

/**
 * Decides whether a function of a class is accepted.
 */
interface SyntheticFilter {
    /**
     * descriptor may be null, and each implementation decides how to treat it.
     */
    fun accept(
        classDescriptor: d_2,
        descriptor: m0_2?
    ): Boolean

    /**
     * Accepts every function.
     */
    object AlwaysTrueFilter :
        SyntheticFilter {
        override fun accept(
            classDescriptor: d_2,
            descriptor: m0_2?
        ): Boolean {
            // Also accepts a null descriptor.
            return true
        }
    }

    /**
     * Does not accept a function carrying the annotation.
     */
    object HasNoAnnotationFilter :
        SyntheticFilter {
        override fun accept(
            classDescriptor: d_2,
            descriptor: m0_2?
        ): Boolean {
            // descriptor must be a non-null b_2. Otherwise the cast throws instead of returning
            // false.
            return !(descriptor as b_2).getAnnotations().k(NotificationGenerator.annotationName())
        }
    }
}
