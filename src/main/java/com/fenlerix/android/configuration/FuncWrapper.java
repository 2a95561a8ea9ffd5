package com.fenlerix.android.configuration;

import com.fenlerix.utils.Func;

/**
 * Hands out the result of a typed factory as a plain Object, so that factories of any service
 * type can be stored side by side.
 */
public final class FuncWrapper implements Func<Object> {

    private final Func<?> factory;

    public FuncWrapper(Func<?> factory) {
        this.factory = factory;
    }

    @Override
    public Object execute() {
        return factory.execute();
    }
}
