/*
 * Exposes one type value through getType; the other interfaces here extend it.
 */
package app.types;

import kotlin.reflect.jvm.internal.impl.types.y_2;

public interface Typed {

    y_2 getType();
}
