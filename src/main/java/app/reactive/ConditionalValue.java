package app.reactive;

import functions.a_2;

public interface ConditionalValue<T> extends a_2<T> {
    /**
     * A value supplier that also reports whether its condition holds.
     */
    boolean isSatisfied();
}
