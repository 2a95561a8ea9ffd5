package app.reactive;

import functions.l_2;

public interface Filter<P, R> extends l_2<P, R> {
    /**
     * Checks an input, alongside the function type it extends.
     */
    boolean accepts(P p);
}
