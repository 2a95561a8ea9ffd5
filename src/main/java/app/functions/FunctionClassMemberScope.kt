/*
 * Supplies the member functions of a FunctionClassDescriptor to the GivenFunctionsMemberScope
 * base, which asks computeDeclaredFunctions for them; the class's functionKind decides whether one
 * factory-built descriptor, suspend or not, or none is returned.
 */
package app.functions

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class FunctionClassMemberScope(
    storageManager: StorageManager,
    containingClass: FunctionClassDescriptor
) : GivenFunctionsMemberScope(storageManager, containingClass) {
    /**
     * The casts work because the constructor accepts only a FunctionClassDescriptor; any kind
     * other than Function or SuspendFunction gives an empty list.
     */
    override fun computeDeclaredFunctions(): List<FunctionDescriptor> =
        when ((containingClass as FunctionClassDescriptor).functionKind) {
            FunctionClassKind.Function ->
                listOf(FunctionDescriptorFactory.create(containingClass as FunctionClassDescriptor, isSuspend = false))
            FunctionClassKind.SuspendFunction ->
                listOf(FunctionDescriptorFactory.create(containingClass as FunctionClassDescriptor, isSuspend = true))
            else ->
                emptyList()
        }
}
