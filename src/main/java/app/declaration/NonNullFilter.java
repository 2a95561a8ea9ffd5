/*
 * A stream predicate that keeps non-null elements; the cast throws ClassCastException for a
 * non-null element that is not an AlertDeclaration2.
 */
package app.declaration;

import declaration.AlertDeclaration2;
import java8.util.function.Predicate;

public final class NonNullFilter implements Predicate<Object> {

    public static final NonNullFilter instance = new NonNullFilter();

    private NonNullFilter() { }

    @Override
    public boolean test(Object declaration) {
        return (AlertDeclaration2) declaration != null;
    }

}
