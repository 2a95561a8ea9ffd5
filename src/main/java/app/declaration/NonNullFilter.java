package app.declaration;

import drasatro.DrasaTro2;
import functions.ErrorCallback;

/**
 * Drops null declarations before refresh builds item view models from them.
 */
public final class NonNullFilter implements ErrorCallback {

    public static final NonNullFilter instance = new NonNullFilter();

    private NonNullFilter() { }

    @Override
    public boolean test(Object declaration) {
        return (DrasaTro2) declaration != null;
    }

}
