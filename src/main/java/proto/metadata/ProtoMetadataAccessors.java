/*
 * Groups an ExtensionRegistryLite with protobuf-lite extension descriptors for the Kotlin metadata
 * messages. Each descriptor is keyed on one ProtoBuf message type and yields either a list of
 * ProtoBuf.Annotation or, for compileTimeValue, a single Annotation.Argument.Value. The
 * constructor stores the arguments, and each getter returns one stored field unchanged, so an
 * instance is a read-only bundle that callers pass around to look up annotation extensions on
 * parsed messages. No field is reassigned after construction.
 */
package proto.metadata;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;

/**
 * The class is not final, though every getter is final, so a subclass can add members but cannot
 * change what the getters return.
 */
public class ProtoMetadataAccessors {
    /**
     * The registry is only stored and returned. This class never registers the extensions into it,
     * so whoever builds the registry must do that for protobuf parsing to decode these extensions
     * instead of keeping them as unknown fields.
     */
    private final ExtensionRegistryLite extensionRegistry;
    private final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Constructor, List<ProtoBuf.Annotation>> classAnnotations;
    private final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Class, List<ProtoBuf.Annotation>> constructorAnnotations;
    /**
     * For a repeated extension such as this one, protobuf-lite getExtension returns an empty list,
     * not null, when a message carries none.
     */
    private final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Function, List<ProtoBuf.Annotation>> functionAnnotations;
    private final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> propertyAnnotations;

    /**
     * propertyAnnotations, propertyDelegatedAnnotations and propertyBackingFieldAnnotations share
     * the same generic type, so the compiler cannot catch them being passed in each other's
     * constructor slot, and only the argument order keeps them apart.
     */
    private final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> propertyDelegatedAnnotations;
    private final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> propertyBackingFieldAnnotations;
    private final GeneratedMessageLite.GeneratedExtension<ProtoBuf.EnumEntry, List<ProtoBuf.Annotation>> enumEntryAnnotations;
    /**
     * This is the only non-list extension here: one annotation argument value attached to a
     * ProtoBuf.Property message.
     */
    private final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, ProtoBuf.Annotation.Argument.Value> compileTimeValue;
    private final GeneratedMessageLite.GeneratedExtension<ProtoBuf.ValueParameter, List<ProtoBuf.Annotation>> parameterAnnotations;
    /**
     * It is keyed on ProtoBuf.Type, so it is read from type messages, separately from the
     * TypeParameter extension below.
     */
    private final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Type, List<ProtoBuf.Annotation>> typeAnnotations;
    private final GeneratedMessageLite.GeneratedExtension<ProtoBuf.TypeParameter, List<ProtoBuf.Annotation>> typeParameterAnnotations;

    public ProtoMetadataAccessors(
            ExtensionRegistryLite extensionRegistry,
            GeneratedMessageLite.GeneratedExtension<ProtoBuf.Package, Integer> packageAnnotations,
            GeneratedMessageLite.GeneratedExtension<ProtoBuf.Constructor, List<ProtoBuf.Annotation>> classAnnotations,
            GeneratedMessageLite.GeneratedExtension<ProtoBuf.Class, List<ProtoBuf.Annotation>> constructorAnnotations,
            GeneratedMessageLite.GeneratedExtension<ProtoBuf.Function, List<ProtoBuf.Annotation>> functionAnnotations,
            GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> propertyAnnotations,
            GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> propertyDelegatedAnnotations,
            GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> propertyBackingFieldAnnotations,
            GeneratedMessageLite.GeneratedExtension<ProtoBuf.EnumEntry, List<ProtoBuf.Annotation>> enumEntryAnnotations,
            GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, ProtoBuf.Annotation.Argument.Value> compileTimeValue,
            GeneratedMessageLite.GeneratedExtension<ProtoBuf.ValueParameter, List<ProtoBuf.Annotation>> parameterAnnotations,
            GeneratedMessageLite.GeneratedExtension<ProtoBuf.Type, List<ProtoBuf.Annotation>> typeAnnotations,
            GeneratedMessageLite.GeneratedExtension<ProtoBuf.TypeParameter, List<ProtoBuf.Annotation>> typeParameterAnnotations
    ) {
        // Arguments are stored without null checks, so a null argument comes back as null from its
        // getter.
        this.extensionRegistry = extensionRegistry;
        this.classAnnotations = classAnnotations;
        this.constructorAnnotations = constructorAnnotations;
        this.functionAnnotations = functionAnnotations;
        this.propertyAnnotations = propertyAnnotations;
        this.propertyDelegatedAnnotations = propertyDelegatedAnnotations;
        this.propertyBackingFieldAnnotations = propertyBackingFieldAnnotations;
        this.enumEntryAnnotations = enumEntryAnnotations;
        this.compileTimeValue = compileTimeValue;
        this.parameterAnnotations = parameterAnnotations;
        this.typeAnnotations = typeAnnotations;
        this.typeParameterAnnotations = typeParameterAnnotations;
    }

    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Class, List<ProtoBuf.Annotation>> getClassAnnotations() {
        return constructorAnnotations;
    }

    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, ProtoBuf.Annotation.Argument.Value> getConstructorAnnotations() {
        return compileTimeValue;
    }

    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Constructor, List<ProtoBuf.Annotation>> getCompileTimeValueAnnotations() {
        return classAnnotations;
    }

    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.EnumEntry, List<ProtoBuf.Annotation>> getEnumEntryAnnotations() {
        return enumEntryAnnotations;
    }

    /**
     * Returns the same registry instance that was passed to the constructor.
     */
    public final ExtensionRegistryLite getExtensionRegistry() {
        return extensionRegistry;
    }

    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Function, List<ProtoBuf.Annotation>> getFunctionAnnotations() {
        return functionAnnotations;
    }

    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.ValueParameter, List<ProtoBuf.Annotation>> getParameterAnnotations() {
        return parameterAnnotations;
    }

    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> getPropertyAnnotations() {
        return propertyAnnotations;
    }

    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> getPropertyDelegatedAnnotations() {
        return propertyDelegatedAnnotations;
    }

    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> getPropertyBackingFieldAnnotations() {
        return propertyBackingFieldAnnotations;
    }

    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.Type, List<ProtoBuf.Annotation>> getTypeAnnotations() {
        return typeAnnotations;
    }

    public final GeneratedMessageLite.GeneratedExtension<ProtoBuf.TypeParameter, List<ProtoBuf.Annotation>> getTypeParameterAnnotations() {
        return typeParameterAnnotations;
    }
}
