/*
 * A SafelyIterableArrayList subclass whose add passes each element straight to the parent's add.
 */
package com.fenlerix.utils.collections;

public class NotNullList<T> extends SafelyIterableArrayList<T> {
    @Override
    public boolean add(T o) {
        return super.add(o);
    }
}
