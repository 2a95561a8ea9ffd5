/*
 * Extends Typed with an accessor for an upper bound value.
 */
package app.types;

import kotlin.reflect.jvm.internal.impl.types.y_2;

public interface TypeBounded extends Typed {

    y_2 getUpperBound();
}
