package app.reactive;

import functions.a_2;

public interface MemoCache<K, V> {
    /**
     * Takes the key together with a supplier of the value for it.
     */
    V getOrPut(K k, a_2<? extends V> function0);
}
